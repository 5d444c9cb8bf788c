package unnamed;

/**
 * A vehicle whose details, pricing or incentives a screen shows and shares.
 */
public interface VehicleInfo extends java.io.Serializable {
}
