/*
 * Turns the sort order spinner's selection into a SortDirection. It stores the direction on the
 * fragment and on its inventory filter, then sorts the inventory list again by price.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The inventory tab's sort order spinner; position 0 is low to high, 1 high to low.
 */
public class SortOrderSelectedListener implements AdapterView.OnItemSelectedListener {
    public final LocateVehicleFragment fragment;

    public SortOrderSelectedListener(LocateVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any position other than 0 counts as HIGH_TO_LOW.
        fragment.sortDirection = position == 0 ? SortDirection.LOW_TO_HIGH : SortDirection.HIGH_TO_LOW;
        // Keeps the filter's direction the same as the fragment's.
        fragment.inventoryFilter.sortDirection = fragment.sortDirection;
        fragment.sortInventoryList(SortField.PRICE, fragment.sortDirection);
    }

    /**
     * When nothing is selected, the current order stays as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
