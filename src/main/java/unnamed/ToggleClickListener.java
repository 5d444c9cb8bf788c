/*
 * Expands or collapses one vehicle row when clicked and records the new state in the adapter for
 * that row's position.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.plugin_common.general_incentives.GeneralPhoneIncentiveAdapter;

import java.util.List;

public class ToggleClickListener implements View.OnClickListener {
    public final VehicleViewHolder holder;
    public final List primaryItems;
    public final List secondaryItems;
    public final int position;

    public ToggleClickListener(VehicleViewHolder holder, List primaryItems, List secondaryItems, int position) {
        this.holder = holder;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Example: clicking a collapsed row at position 3 sets expanded to true, switches the icon
        // to minus and stores true under key 3 in isShownList.
        this.holder.expanded = !this.holder.expanded;
        boolean expanded = this.holder.expanded;
        this.holder.headerIcon.setImageResource(expanded ? DrawableIds3.minus : DrawableIds3.plus);
        VehicleViewHolder viewHolder = this.holder;
        boolean isExpanded = this.holder.expanded;
        // The details area gets both the new state and whether either list has entries, so a row
        // with two empty lists can still change state.
        boolean hasItems = !this.primaryItems.isEmpty() || !this.secondaryItems.isEmpty();
        viewHolder.setDetailsVisible(isExpanded, hasItems);
        if (this.holder.listener != null) {
            int itemPosition = this.position;
            boolean shown = this.holder.expanded;
            // The listener must be a GeneralPhoneIncentiveAdapter.ToggleListener or this cast
            // throws ClassCastException.
            GeneralPhoneIncentiveAdapter.ToggleListener toggleListener = (GeneralPhoneIncentiveAdapter.ToggleListener)this.holder.listener;
            toggleListener.adapter.isShownList.put(itemPosition, shown);
            // Refreshes the adapter so rows rebind with the recorded states.
            toggleListener.adapter.notifyDataSetChanged();
        }

    }
}
