/*
 * Hands the lease tab's view object to a Dagger graph through Dagger's Factory interface. Both
 * get() and the static view(...) ask the module's view() method on every call; create(...) only
 * wraps a module in a new factory.
 */
package com.gm.dsa.plugin_common.payment_estimator.lease;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaseCalculatorModule_ViewFactory 
        implements Factory<LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView> {
    public final LeaseCalculatorModule module;

    public LeaseCalculatorModule_ViewFactory(LeaseCalculatorModule module) {
        this.module = module;
    }

    @Override
    public LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView get() {
        return view(module);
    }

    public static LeaseCalculatorModule_ViewFactory create(
            LeaseCalculatorModule module) {
        return new LeaseCalculatorModule_ViewFactory(module);
    }

    /** Proxies {@link LeaseCalculatorModule#view()}. */
    public static LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView view(
            LeaseCalculatorModule instance) {
        LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView view = instance.view();
        // A null from the module is rejected here: Dagger's Preconditions.checkNotNull throws a
        // NullPointerException carrying this message.
        Preconditions.checkNotNull(
                view, 
                "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
