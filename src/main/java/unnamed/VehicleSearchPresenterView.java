package unnamed;

/**
 * Marks the presenter of the customer jacket screen (CustomerJacketPresenter).
 */
public interface VehicleSearchPresenterView {
}
