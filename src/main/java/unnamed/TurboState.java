package unnamed;

/**
 * Kept in AppPreferences.cachedObject when a located vehicle's details open: how the details were
 * entered and which vehicle.
 */
public class TurboState {
    public int mode;
    public String vehicleId;
}
