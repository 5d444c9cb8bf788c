package unnamed;

import android.content.Context;

/**
 * Supplies the locate fragment as the results view and a service launcher for its presenter.
 */
public class LocateFragmentModule {
    public final LocateVehicleFragment fragment;
    public final Context context;
    public final ContextModule pluginManager;

    public LocateFragmentModule(LocateVehicleFragment fragment, Context context, ContextModule pluginManager) {
        this.fragment = fragment;
        this.context = context;
        this.pluginManager = pluginManager;
    }

    public VehicleLocatePresenter.ResultsView view() {
        // The fragment itself is the results view.
        return fragment;
    }

    public TurboServiceLauncher launcher() {
        // A new launcher on every call, bound to the module's context.
        return new TurboServiceLauncher(context);
    }
}
