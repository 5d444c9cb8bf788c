package unnamed;

import com.gm.dsa.core.sdk.models.Divisions;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the models overview: a division and its vehicles.
 */
public class VehicleGroup {
    public Divisions divisions;
    public List<Vehicle> vehicles = new ArrayList<>();
    /**
     * Sections start expanded.
     */
    public boolean expanded = true;

    public VehicleGroup(Divisions divisions) {
        this.divisions = divisions;
    }
}
