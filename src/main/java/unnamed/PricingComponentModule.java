package unnamed;

import android.content.Context;

/**
 * Bindings of the detailed pricing screen: its view and the context it was attached to.
 */
public class PricingComponentModule {
    public final PricingPresenter.PricingPresenterView view;
    public final Context context;

    public PricingComponentModule(PricingPresenter.PricingPresenterView view, Context context) {
        this.view = view;
        // Both are kept as given for the component to supply.
        this.context = context;
    }
}
