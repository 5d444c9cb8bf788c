/*
 * Builds one check box per share item, tinted with the given color. Each box is labelled with its
 * item's category title and ticked when the item is in items. Changes are reported to the
 * listener; the adapter never edits items itself, so after a rebind a box's state comes from items
 * alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.gm.dsa.entitlement.ShareItem;

import java.util.ArrayList;

/**
 * The check boxes of a share selection page, one per share item; a box is ticked when its item is
 * among the selected items.
 */
public class ShareItemAdapter extends RecyclerView.Adapter<ShareItemAdapter.ItemHolder> {
    public final Context context;
    public final ArrayList<ShareItem> shareItems;
    public final ShareAdapterListener listener;
    public final ColorStateList tintList;
    public final Tracker dataTypeMap;
    /**
     * The selected items; it starts empty, and contains relies on ShareItem's equals.
     */
    public ArrayList<ShareItem> items = new ArrayList<>();

    public ShareItemAdapter(Context context, ArrayList<ShareItem> shareItems, ShareAdapterListener listener, int color, Tracker dataTypeMap) {
        this.context = context;
        this.shareItems = shareItems;
        this.listener = listener;
        // A single state spec, enabled, is mapped to the given color.
        this.tintList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{color});
        this.dataTypeMap = dataTypeMap;
    }

    @Override
    public int getItemCount() {
        return shareItems.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox checkBox = new CheckBox(context);
        // The same padding from the dimension resource is applied on all four sides.
        int padding = context.getResources().getDimensionPixelSize(DimenIds3.share_list_item_padding);
        checkBox.setPadding(padding, padding, padding, padding);
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CompoundButtonCompat.setButtonTintList(checkBox, tintList);
        return new ItemHolder(checkBox);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final ShareItem item = shareItems.get(position);
        // The item's name selects its category, which chooses the label below.
        CategoryType type = dataTypeMap.get(item.name);
        // Cleared first so that setChecked on a recycled box does not report the change to the
        // listener as the previously bound item.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Overview screens take their title from ToolbarHelper; other categories use their string
        // resource.
        holder.checkBox.setText(ToolbarHelper.isOverviewScreen(type) ? ToolbarHelper.getTitleForScreen(type) : context.getString(type.titleRes));
        holder.checkBox.setChecked(items.contains(item));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the toggle only; items is not updated here, so the tick survives a
                // rebind only if items gains or loses the item elsewhere.
                listener.setItemSelected(item, isChecked);
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public ItemHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }

    public interface ShareAdapterListener {
        void setItemSelected(ShareItem item, boolean isSelected);
    }
}
