package unnamed;

import android.view.View;

import com.gm.dsa.rest.sdk.response.Vehicle;

/**
 * The locate icon of a model card: hands the vehicle to the adapter's locate callback.
 */
public class LocateClickListener implements View.OnClickListener {
    public final VehicleGroupAdapter host;
    public final Vehicle vehicle;

    public LocateClickListener(VehicleGroupAdapter host, Vehicle vehicle) {
        this.host = host;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(View v) {
        // The vehicle is fixed when the listener is built, so a rebound row needs a new listener.
        host.removeListener.onLocateVehicle(vehicle);
    }
}
