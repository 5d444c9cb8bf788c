/*
 * Spinner listener that maps the chosen position to a sort field and re-sorts the fragment's
 * inventory list, keeping the fragment's current sort direction.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The inventory tab's sort field spinner; position 0 is price, 1 distance.
 */
public class PriceDistanceSelectedListener implements AdapterView.OnItemSelectedListener {
    public final LocateVehicleFragment fragment;

    public PriceDistanceSelectedListener(LocateVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any position other than 0 selects DISTANCE, so a third spinner entry would also sort by
        // distance.
        fragment.sortField = position == 0 ? SortField.PRICE : SortField.DISTANCE;
        fragment.sortInventoryList(fragment.sortField, fragment.sortDirection);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
