package unnamed;

import android.content.Context;

/**
 * Supplies the VIN details fragment as the details view and a service launcher for its presenter.
 */
public class VinDetailsModule {
    public final VinDetailsFragment fragment;
    public final Context context;
    public final ContextModule pluginManager;

    public VinDetailsModule(VinDetailsFragment fragment, Context context, ContextModule pluginManager) {
        this.fragment = fragment;
        this.context = context;
        this.pluginManager = pluginManager;
    }

    /**
     * The fragment itself is the details view, so the presenter talks back to that fragment.
     */
    public VinDetailsPresenter.DetailsView view() {
        return fragment;
    }

    /**
     * A new launcher on each call, built on the module's context.
     */
    public TurboServiceLauncher launcher() {
        return new TurboServiceLauncher(context);
    }
}
