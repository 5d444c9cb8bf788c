package unnamed;

import android.view.View;

/**
 * Shows or hides the inventory tab's extra filter row and switches the link text to match.
 */
public class ViewFilterClickListener implements View.OnClickListener {
    public final LocateVehicleFragment fragment;

    public ViewFilterClickListener(LocateVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the row: its current visibility picks the new state, and GONE gives the
        // row's space back to the layout.
        boolean show = fragment.moreFilterContainer.getVisibility() != View.VISIBLE;
        fragment.moreFilterContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        fragment.viewFilterText.setText(show ? StringResources3.vehicleLocate_radiusSearch_textViewFewerFilters
                : StringResources3.vehicleLocate_radiusSearch_textViewMoreFilters);
        // The arrow turns half round while the extra row shows.
        fragment.viewFewerFilterImage.setRotation(show ? 180 : 0);
    }
}
