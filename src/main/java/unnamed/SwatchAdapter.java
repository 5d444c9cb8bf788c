/*
 * Shows seat-trim and exterior-color swatches in a RecyclerView and draws selectedBorder on rows
 * matching selectedItem while selected is true. replaceItems refills the backing list in place and
 * lets a computed diff drive the row updates. Each bound image gets a click action built from this
 * adapter and its item. The constructor stores the caller's list without copying, so the caller
 * sees the same contents change.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gm.dsa.custom.URLImageView;
import com.gm.dsa.rest.sdk.dao.ColorCodeTrims;
import com.gm.dsa.rest.sdk.dao.ExteriorColorsWithCode;
import com.gm.dsa.rest.sdk.dao.SeatTrims;

import java.util.ArrayList;

public class SwatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * This is the same list object the constructor received. replaceItems clears and refills it
     * rather than swapping the reference.
     */
    public final ArrayList<ColorCodeTrims> items;
    public final GradientDrawable selectedBorder;
    public SwatchListener listener;
    public GradientDrawable defaultBorder;

    public interface SwatchListener {
        void onColorSelected(ExteriorColorsWithCode exterior);
        void onTrimSelected(SeatTrims trim);
    }

    /**
     * The selected border needs both this flag and a matching selectedItem, so with selected false
     * every row gets defaultBorder.
     */
    public boolean selected;

    public Object selectedItem;

    public void replaceItems(ArrayList<ColorCodeTrims> swatches) {
        // The diff is computed against the old list before it is replaced.
        final TaskScheduler.DiffResult task = TaskScheduler.calculateDiff(new SwatchDiffCallback(items, swatches));

        items.clear();
        items.addAll(swatches);

        // This runs after the list holds the new contents, so the row notifications line up with
        // what getItemCount and onBindViewHolder now see.
        task.dispatchUpdatesTo(this);
    }

    public static class SwatchViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout border;
        public URLImageView image;

        public SwatchViewHolder(View view) {
            super(view);
            border = (RelativeLayout) view.findViewById(R.id.swatch_border);
            image = (URLImageView) view.findViewById(R.id.swatch_image);
        }
    }

    /**
     * The listener argument goes into a SwatchListener field, so the fragment must implement
     * SwatchListener. The border drawable must be a GradientDrawable or the cast throws.
     */
    public SwatchAdapter(Context cntxt, ArrayList<ColorCodeTrims> itemsValue, ModelDetailsColorsFragment _listener, GradientDrawable _selectedBorder) {
        super();
        context = cntxt;
        items = itemsValue;
        selectedBorder = _selectedBorder;
        listener = _listener;
        defaultBorder = (GradientDrawable) ContextCompat.getDrawable(context, DrawableResourceIds.swatch_border);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // Items that are neither SeatTrims nor ExteriorColorsWithCode match no branch and leave
        // the holder as it was.
        if (items.get(i) instanceof SeatTrims) {
            final SeatTrims s = (SeatTrims) items.get(i);
            SwatchViewHolder holder = (SwatchViewHolder) viewHolder;
            if (selectedItem != null) {
                if ((s instanceof SeatTrims) && (selectedItem instanceof SeatTrims)) {
                    SeatTrims selectedTrimColor = (SeatTrims) selectedItem;
                    // Matches on seatTrimCode, type and displayName, ignoring case, so "ABC"
                    // equals "abc". These fields on the bound item must be non-null since
                    // equalsIgnoreCase is called on them.
                    boolean isSelected = s.seatTrimCode.equalsIgnoreCase(selectedTrimColor.seatTrimCode) && s.type.equalsIgnoreCase(selectedTrimColor.type) && s.displayName.equalsIgnoreCase(selectedTrimColor.displayName);
                    if (isSelected && selected) {
                        holder.border.setBackground(selectedBorder);
                    } else {
                        holder.border.setBackground(defaultBorder);
                    }
                } else {
                    holder.border.setBackground(defaultBorder);
                }
            } else {
                holder.border.setBackground(defaultBorder);
            }
            holder.image.loadImage(s.swatchUrl);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Every bind attaches a new click action, replacing any left on the row from its
            // previous item.
            holder.image.setOnClickListener(new SwatchSeatClickAction(this, s));
        }
        if (items.get(i) instanceof ExteriorColorsWithCode) {
            final ExteriorColorsWithCode s = (ExteriorColorsWithCode) items.get(i);
            SwatchViewHolder holder = (SwatchViewHolder) viewHolder;
            if (selectedItem != null) {
                if ((s instanceof ExteriorColorsWithCode) && (selectedItem instanceof ExteriorColorsWithCode)) {
                    ExteriorColorsWithCode selectedTrimColor = (ExteriorColorsWithCode) selectedItem;
                    // Colors match on code, type and name, ignoring case, with the same non-null
                    // need as the trim branch.
                    boolean isSelected = s.code.equalsIgnoreCase(selectedTrimColor.code) && s.type.equalsIgnoreCase(selectedTrimColor.type) && s.name.equalsIgnoreCase(selectedTrimColor.name);
                    if (isSelected && selected) {
                        holder.border.setBackground(selectedBorder);
                    } else {
                        holder.border.setBackground(defaultBorder);
                    }
                } else {
                    holder.border.setBackground(defaultBorder);
                }
            } else {
                holder.border.setBackground(defaultBorder);
            }
            holder.image.loadImage(s.swatchUrl);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setOnClickListener(new SwatchColorClickAction(this, s));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        // The view type is ignored, so every row uses one layout. attachToRoot is false because
        // RecyclerView adds the row itself.
        final View row = inflater.inflate(R.layout.swatch_view_holder_layout, viewGroup, false);
        return new SwatchViewHolder(row);
    }
}
