/*
 * Holds one model card's vehicle and, on a tap, passes it to the listener that the adapter keeps
 * behind a reference.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.rest.sdk.response.Vehicle;

/**
 * A tap on a model card opens that model.
 */
public class VehicleCardClickListener implements View.OnClickListener {
    public final VehicleGroupAdapter host;
    public final Vehicle vehicle;

    public VehicleCardClickListener(VehicleGroupAdapter host, Vehicle vehicle) {
        this.host = host;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(View v) {
        // The reference is read at tap time, so whichever listener it holds then receives the
        // vehicle.
        host.listenerRef.get().onVehicleClick(vehicle);
    }
}
