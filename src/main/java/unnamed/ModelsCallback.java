package unnamed;

import com.gm.dsa.rest.sdk.response.Vehicle;

/**
 * Called when the locate icon of a model card is tapped.
 */
public interface ModelsCallback {
    /**
     * Receives the tapped card's vehicle; the fragment hands it to the presenter.
     */
    void onLocateVehicle(Vehicle vehicle);
}
