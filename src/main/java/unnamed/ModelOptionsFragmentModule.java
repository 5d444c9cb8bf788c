package unnamed;

import com.gm.dsa.rest.sdk.response.Vehicle;

/**
 * Holds the options screen and its vehicle for the screen's component.
 */
public class ModelOptionsFragmentModule {
    /**
     * Both values are fixed at construction. Another screen or vehicle needs a new module.
     */
    public final ModelOptionsPresenter.OptionsView view;
    public final Vehicle vehicle;

    public ModelOptionsFragmentModule(ModelOptionsPresenter.OptionsView view, Vehicle vehicle) {
        this.view = view;
        this.vehicle = vehicle;
    }
}
