/*
 * RecyclerView adapter that shows a list of strings as single-text dropdown rows and highlights
 * the row whose text matches the selected string, ignoring case. onCreateViewHolder inflates each
 * DropdownViewHolder, and onBindViewHolder fills it and sets its click handler. A tap makes that
 * item the selected string and rebinds the whole list so the highlight moves. It then reports the
 * item and its position through onItemClicked in multi-select mode, or through onItemSelected
 * otherwise.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class GovListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Compared to each item ignoring case; null or empty means no row is shown as selected.
     */
    public String   selectedItem;
    public ArrayList<String>           items;
    public boolean                     multiSelect;
    public GovItemClickListener        listener;
    public GovListAdapter(Context context, ArrayList<String> items, String selectedItem, GovItemClickListener listener, boolean multiSelect) {
        this.context = context;
        this.items = items;
        this.selectedItem = selectedItem;
        this.listener = listener;
        this.multiSelect = multiSelect;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder creates only DropdownViewHolder instances.
        final DropdownViewHolder dropdownViewHolder = (DropdownViewHolder) holder;
        // Get item
        final String item = items.get(position);
        // Set the text
        dropdownViewHolder.titleView.setText(item);
        // Set the selected item
        if (!StringUtils.isNullOrEmpty(selectedItem) && item.equalsIgnoreCase(selectedItem))
            ((TextView)dropdownViewHolder.titleView).setSelected(true);
        else
            ((TextView)dropdownViewHolder.titleView).setSelected(false);
        // Set item click listener for this view
        ((TextView)dropdownViewHolder.titleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even in multi-select mode only this one string is kept, so after the rebind only
                // the last tapped row is highlighted.
                selectedItem = item;
                notifyDataSetChanged();
                // position is the value captured at bind time, and the listener receives it as is.
                if (multiSelect)
                    listener.onItemClicked(item, position);
                else
                    listener.onItemSelected(item, position);
            }
        });
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutResources.spinner_dropdown_layout, parent, false);
        return new DropdownViewHolder(v);
    }

    /**
     * The view holder for a single dropdown item.
     */
    public static class DropdownViewHolder extends RecyclerView.ViewHolder {
        public  TextView  titleView;
        public DropdownViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(ViewIds.spinner_dropdown_text);
        }
    }
    public interface GovItemClickListener {
        void onItemSelected(String selectedItem, int position);
        void onItemClicked(String selectedItem, int position);
    }
}
