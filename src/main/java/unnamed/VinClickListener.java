package unnamed;

import android.view.View;

/**
 * Opens the details of the compared vehicle whose VIN was tapped.
 */
public class VinClickListener implements View.OnClickListener {
    public final CompareVehiclesFragment fragment;
    public final VehicleDetails vehicle;

    public VinClickListener(CompareVehiclesFragment fragment, VehicleDetails vehicle) {
        this.fragment = fragment;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(View view) {
        // Uses the vehicle bound when the listener was made, not anything read from the tapped
        // view.
        fragment.presenter.showVehicleFor(vehicle);
    }
}
