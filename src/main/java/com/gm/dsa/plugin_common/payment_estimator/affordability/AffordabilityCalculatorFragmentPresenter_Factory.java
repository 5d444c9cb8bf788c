package com.gm.dsa.plugin_common.payment_estimator.affordability;

import android.content.Context;

import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;

import unnamed.Provider2;
import unnamed.TurboServiceLauncher;
import unnamed.AppPreferences;
import unnamed.Provider4;
import unnamed.EventBus;

/**
 * Builds affordability presenters from five providers, resolved lazily in get().
 */
public final class AffordabilityCalculatorFragmentPresenter_Factory
        implements Provider2<AffordabilityCalculatorFragmentPresenter> {
    public final Provider4<Context> contextProvider;

    public final Provider4<AppPreferences> turboDatasourceProvider;

    public final Provider4<EventBus> eventBusProvider;

    public final Provider4<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> viewProvider;

    public final Provider4<TurboServiceLauncher> turboServiceHelperProvider;

    /**
     * The view is typed as the shared tab view interface, so any tab fragment that implements it
     * can be supplied.
     */
    public AffordabilityCalculatorFragmentPresenter_Factory(final Provider4<Context> contextProvider,
            final Provider4<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> viewProvider,
            final Provider4<AppPreferences> turboDatasourceProvider,
            final Provider4<EventBus> eventBusProvider,
            final Provider4<TurboServiceLauncher> turboServiceHelperProvider) {
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.eventBusProvider = eventBusProvider;
        this.turboServiceHelperProvider = turboServiceHelperProvider;
    }

    public static AffordabilityCalculatorFragmentPresenter_Factory create(
            final Provider4<Context> contextProvider,
            final Provider4<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> viewProvider,
            final Provider4<AppPreferences> turboDatasourceProvider,
            final Provider4<EventBus> eventBusProvider,
            final Provider4<TurboServiceLauncher> turboServiceHelperProvider) {
        return new AffordabilityCalculatorFragmentPresenter_Factory(contextProvider, viewProvider,
                turboDatasourceProvider, eventBusProvider, turboServiceHelperProvider);
    }

    /**
     * Direct constructor path; the argument order must match the presenter constructor.
     */
    public static AffordabilityCalculatorFragmentPresenter newInstance(final Context context,
            final ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView view,
            final AppPreferences turboDatasource,
            final EventBus eventBus, final TurboServiceLauncher turboServiceHelper) {
        return new AffordabilityCalculatorFragmentPresenter(context, view, turboDatasource, eventBus,
                turboServiceHelper);
    }

    @Override
    public AffordabilityCalculatorFragmentPresenter get() {
        // Each get() makes a new presenter from the current provider values; unlike the payment
        // estimator presenter, it takes no TurboConfiguration.
        return newInstance(contextProvider.get(), viewProvider.get(), turboDatasourceProvider.get(),
                eventBusProvider.get(), turboServiceHelperProvider.get());
    }
}
