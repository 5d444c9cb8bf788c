package unnamed;

/**
 * Marks the VIN details presenter.
 */
public interface VinDetailsContract {
}
