/*
 * Supplies the bindings for the payment estimator screen from the fragment, context and plugin
 * manager it receives at construction. It hands out a new service launcher built on the context
 * for each call, a plugin manager looked up from the context, and the fragment itself as the
 * presenter's view.
 */
package com.gm.dsa.plugin_common.payment_estimator;

import android.content.Context;

import unnamed.TurboServiceLauncher;
import unnamed.PluginManager;

public class PaymentEstimatorModule {
    /**
     * Fragment that is provided as the view.
     */
    public final PaymentEstimatorFragment fragment;

    public Context context;

    public PluginManager pluginManager;

    public PaymentEstimatorModule(final PaymentEstimatorFragment fragment, final Context context,
            final PluginManager pluginManager) {
        this.fragment = fragment;
        this.context = context;
        this.pluginManager = pluginManager;
    }

    public TurboServiceLauncher appServiceHelper() {
        // Creates a new launcher on every call, so each caller gets its own instance.
        return new TurboServiceLauncher(context);
    }

    public PluginManager pluginManager() {
        // Resolves the plugin manager from the stored context instead of returning the
        // pluginManager field set in the constructor.
        return PluginManager.forContext(this.context);
    }

    public PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView view() {
        return this.fragment;
    }
}
