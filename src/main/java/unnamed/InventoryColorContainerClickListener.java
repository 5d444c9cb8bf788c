package unnamed;

import android.view.View;

/**
 * Tapping the color row toggles its box; the box's own listener runs the search.
 */
public class InventoryColorContainerClickListener implements View.OnClickListener {
    public final LocateVehicleFragment fragment;

    public InventoryColorContainerClickListener(LocateVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // toggle calls the box's change listener, so the search runs once, from there.
        fragment.inventoryIncludeColorCheckBox.toggle();
    }
}
