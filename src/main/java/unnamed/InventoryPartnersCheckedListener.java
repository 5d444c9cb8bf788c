/*
 * Reacts to the inventory tab's include-trading-partners box by logging, storing the choice in the
 * inventory filter and searching again.
 */
package unnamed;

import android.widget.CompoundButton;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/**
 * The inventory tab's include-trading-partners box: stores the choice and searches again.
 */
public class InventoryPartnersCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LocateVehicleFragment fragment;

    public InventoryPartnersCheckedListener(LocateVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only turning the option on is logged; turning it off is not.
        if (isChecked) {
            fragment.presenter.trackAnalyticEvent(DSALogEntry.EventAction.LocateIncludePartners);
        }
        fragment.inventoryFilter.includePartners = isChecked;
        // The color box's current state goes with the new partners value, so the search always
        // uses both options.
        fragment.presenter.searchInventoryWithFlags(fragment.inventoryIncludeColorCheckBox.isChecked(), isChecked);
    }
}
