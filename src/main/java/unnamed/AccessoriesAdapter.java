/*
 * Binds a list of accessories to cells built in code: each cell is a vertical LinearLayout holding
 * an image view above a name label. The tablet flag picks which image URL is loaded in every cell,
 * and a tap on a cell reports its current position and accessory to the listener. The list is
 * stored as given, and its size is the item count.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.plugin_common.accessories.AccessoryURLImageView;
import com.gm.dsa.rest.sdk.dao.Accessories;

import java.util.List;

/**
 * Grid of accessories: each cell shows the accessory's image and name; a tap is handed to the
 * listener. Tablets load the large image, phones the small one.
 */
public class AccessoriesAdapter extends RecyclerView.Adapter<AccessoriesAdapter.AccessoryHolder> {

    public interface OnAccessoryClickListener {
        void onAccessoryClick(int position, Accessories accessories);
    }

    public static class AccessoryHolder extends RecyclerView.ViewHolder {
        public final AccessoryURLImageView image;
        public final TextView name;

        public AccessoryHolder(LinearLayout cell, AccessoryURLImageView image, TextView name) {
            super(cell);
            this.image = image;
            this.name = name;
        }
    }

    public final Context context;
    /**
     * Stored by reference, not copied.
     */
    public final List<? extends Accessories> accessories;
    public final OnAccessoryClickListener listener;
    public final boolean tablet;

    public AccessoriesAdapter(Context context, List<? extends Accessories> accessories, OnAccessoryClickListener listener) {
        // Without the flag the adapter acts as on a phone and loads the small image.
        this(context, accessories, listener, false);
    }

    public AccessoriesAdapter(Context context, List<? extends Accessories> accessories, OnAccessoryClickListener listener,
            boolean tablet) {
        this.context = context;
        this.accessories = accessories;
        this.listener = listener;
        this.tablet = tablet;
    }

    @Override
    public AccessoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code rather than inflated: full width, as tall as its content.
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        AccessoryURLImageView image = new AccessoryURLImageView(context, null);
        TextView name = new TextView(context);
        // Order of addView sets the order on screen: image first, name below it.
        cell.addView(image);
        cell.addView(name);
        return new AccessoryHolder(cell, image, name);
    }

    @Override
    public void onBindViewHolder(final AccessoryHolder holder, int position) {
        // The accessory is captured at bind time for the click listener below.
        final Accessories accessory = accessories.get(position);
        holder.name.setText(accessory.name);
        holder.image.loadImage(tablet ? accessory.largeImageURL : accessory.smallImageURL);
        // Set on every bind because holders are recycled; an old listener would report the
        // accessory the holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the position at tap time, which can differ from the
                // bind position after changes, and is RecyclerView.NO_POSITION once the item is
                // gone.
                listener.onAccessoryClick(holder.getAdapterPosition(), accessory);
            }
        });
    }

    @Override
    public int getItemCount() {
        return accessories.size();
    }
}
