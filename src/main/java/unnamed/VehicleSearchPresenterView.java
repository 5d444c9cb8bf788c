package unnamed;

/**
 * Marks the presenter of the customer jacket screen (VehiclePresenter).
 */
public interface VehicleSearchPresenterView {
}
