/*
 * Supplies the lease component's bindings from a fragment, a context and a ContextModule. view
 * returns the fragment itself as the tab view, and appServiceHelper builds a new
 * TurboServiceLauncher from the stored context on every call. pluginManager returns
 * ContextModule.getInstance(context) and does not read the pluginManager field.
 */
package com.gm.dsa.plugin_common.payment_estimator.lease;

import android.content.Context;

import unnamed.ContextModule;
import unnamed.TurboServiceLauncher;

public class LeaseCalculatorModule {

    public final LeaseCalculatorTabFragment fragment;
    public Context context;
    public ContextModule pluginManager;

    public LeaseCalculatorModule(LeaseCalculatorTabFragment fragment, Context context, ContextModule pluginManager) {
        this.fragment = fragment;
        this.context = context;
        this.pluginManager = pluginManager;
    }

    public ContextModule pluginManager() {
        return ContextModule.getInstance(context);
    }

    /**
     * Works only because LeaseCalculatorTabFragment implements the tab view interface; the
     * presenter therefore talks to this same fragment.
     */
    public LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView view() {
        return fragment;
    }

    public TurboServiceLauncher appServiceHelper() {
        return new TurboServiceLauncher(context);
    }
}
