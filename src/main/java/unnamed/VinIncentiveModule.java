/*
 * Holds the VIN incentive detail fragment, a context and a plugin manager, and hands the fragment
 * out as its presenter's contract.
 */
package unnamed;

import android.content.Context;

/**
 * Supplies the VIN details container as its presenter's contract.
 */
public class VinIncentiveModule {
    public final VinIncentiveDetailFragment fragment;
    public final Context context;
    public final ContextModule pluginManager;

    public VinIncentiveModule(VinIncentiveDetailFragment fragment, Context context, ContextModule pluginManager) {
        this.fragment = fragment;
        this.context = context;
        this.pluginManager = pluginManager;
    }

    /**
     * Returns the same fragment instance on every call.
     */
    public VinIncentivePresenter.Contract contract() {
        return fragment;
    }
}
