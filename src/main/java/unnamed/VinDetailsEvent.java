package unnamed;

/**
 * Posted when a vehicle's VIN is chosen; the home presenter opens the VIN details plugin.
 */
public class VinDetailsEvent {
}
