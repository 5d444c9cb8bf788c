/*
 * Supplies the bindings for the affordability tab from the fragment, context and plugin manager it
 * receives at construction. It returns a new service launcher on the context for each call, a
 * plugin manager looked up from the context, and the fragment as the CalculatorFragmentTabView
 * given to the presenter.
 */
package com.gm.dsa.plugin_common.payment_estimator.affordability;

import android.content.Context;

import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;

import unnamed.TurboServiceLauncher;
import unnamed.PluginManager;

public class AffordabilityCalculatorModule {
    /**
     * Fragment that is provided as the view.
     */
    public final AffordabilityCalculatorTabFragment fragment;

    public Context context;

    public PluginManager pluginManager;

    public AffordabilityCalculatorModule(final AffordabilityCalculatorTabFragment fragment,
        final Context context, final PluginManager pluginManager) {
        this.fragment = fragment;
        this.context = context;
        this.pluginManager = pluginManager;
    }

    public TurboServiceLauncher appServiceHelper() {
        // A new launcher is created on every call, so instances are never shared through this
        // method.
        return new TurboServiceLauncher(this.context);
    }

    public PluginManager pluginManager() {
        // The plugin manager comes from the stored context; the pluginManager field is not
        // returned here.
        return PluginManager.forContext(this.context);
    }

    public ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView view() {
        // The fragment serves as the presenter's tab view, so the presenter's view calls reach
        // this fragment.
        return this.fragment;
    }
}
