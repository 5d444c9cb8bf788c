/*
 * Holds the fragment and activity context that the tab's dependency methods draw on: view() hands
 * back the fragment as the calculator view, and the other two methods build new objects from
 * context on each call.
 */
package com.gm.dsa.plugin_common.payment_estimator.payment;

import android.content.Context;

import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;

import unnamed.TurboServiceLauncher;
import unnamed.ContextModule;

public class PaymentCalculatorTabModule {

    public final PaymentCalculatorTabFragment fragment;
    public Context context;
    public ContextModule pluginManager;

    public PaymentCalculatorTabModule(PaymentCalculatorTabFragment fragment, Context context, ContextModule pluginManager) {
        this.fragment = fragment;
        this.context = context;
        this.pluginManager = pluginManager;
    }

    public ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView view() {
        return fragment;
    }

    /**
     * Builds a new ContextModule from context instead of returning the stored pluginManager field.
     */
    public ContextModule pluginManager() {
        return ContextModule.forContext(context);
    }

    public TurboServiceLauncher appServiceHelper(){
        return new TurboServiceLauncher(context);
    }
}
