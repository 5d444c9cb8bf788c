/*
 * Reacts to the inventory tab's include-selected-color box by logging, storing the choice in the
 * inventory filter and searching again.
 */
package unnamed;

import android.widget.CompoundButton;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/**
 * The inventory tab's include-selected-color box: stores the choice and searches again.
 */
public class InventoryColorCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LocateVehicleFragment fragment;

    public InventoryColorCheckedListener(LocateVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only turning the option on is logged; turning it off is not.
        if (isChecked) {
            fragment.presenter.trackAnalyticEvent(DSALogEntry.EventAction.LocateIncludeColor);
        }
        fragment.inventoryFilter.includeColor = isChecked;
        // The new color value goes with the partners box's current state, so the search always
        // uses both options.
        fragment.presenter.searchInventoryWithFlags(isChecked, fragment.inventoryIncludePartnersCheckBox.isChecked());
    }
}
