package unnamed;

import android.view.View;

/**
 * Tapping the trading partners row toggles its box; the box's own listener runs the search.
 */
public class InventoryPartnersContainerClickListener implements View.OnClickListener {
    public final LocateVehicleFragment fragment;

    public InventoryPartnersContainerClickListener(LocateVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // toggle calls the box's change listener, so the search runs once, from there.
        fragment.inventoryIncludePartnersCheckBox.toggle();
    }
}
