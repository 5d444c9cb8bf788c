package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Supplies the compare fragment as the compare view, the vehicles to compare and a service
 * launcher (for their VIN details) to the compare presenter.
 */
public class ComponentModule {
    public final CompareVehiclesFragment fragment;
    public final Context context;
    public final ArrayList<IncentiveTerms> locateItems;

    public ComponentModule(CompareVehiclesFragment fragment, Context context, ArrayList<IncentiveTerms> locateItems) {
        this.fragment = fragment;
        this.context = context;
        this.locateItems = locateItems;
    }

    public VehicleComparePresenter.CompareView view() {
        // The fragment itself is the compare view, so the presenter calls it directly.
        return fragment;
    }

    public TurboServiceLauncher launcher() {
        // Each call builds a new launcher on the module's context.
        return new TurboServiceLauncher(context);
    }
}
