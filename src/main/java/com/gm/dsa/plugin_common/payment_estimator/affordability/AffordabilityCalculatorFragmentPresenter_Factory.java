/*
 * Builds AffordabilityCalculatorFragmentPresenter objects for dependency injection from five
 * Providers: context, tab view, preferences, event bus and service launcher. create only stores
 * the providers; get resolves each one once per call and passes the values to newInstance, which
 * calls the presenter's constructor. Nothing is cached, so each get returns a new presenter whose
 * dependencies are whatever the providers supply at that moment.
 */
package com.gm.dsa.plugin_common.payment_estimator.affordability;

import android.content.Context;

import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;

import javax.inject.Provider;

import unnamed.TurboServiceLauncher;
import unnamed.AppPreferences;
import unnamed.EventBus;

import dagger.internal.Factory;

public final class AffordabilityCalculatorFragmentPresenter_Factory
        implements Factory<AffordabilityCalculatorFragmentPresenter> {
    public final Provider<Context> contextProvider;

    public final Provider<AppPreferences> turboDatasourceProvider;

    public final Provider<EventBus> eventBusProvider;

    public final Provider<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> viewProvider;

    public final Provider<TurboServiceLauncher> turboServiceHelperProvider;

    /**
     * The parameters put the view second, so callers must follow this order and not the order of
     * the field declarations.
     */
    public AffordabilityCalculatorFragmentPresenter_Factory(final Provider<Context> contextProvider,
            final Provider<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> viewProvider,
            final Provider<AppPreferences> turboDatasourceProvider,
            final Provider<EventBus> eventBusProvider,
            final Provider<TurboServiceLauncher> turboServiceHelperProvider) {
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.eventBusProvider = eventBusProvider;
        this.turboServiceHelperProvider = turboServiceHelperProvider;
    }

    /**
     * Static entry point that stores the providers without asking any of them for a value.
     */
    public static AffordabilityCalculatorFragmentPresenter_Factory create(
            final Provider<Context> contextProvider,
            final Provider<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> viewProvider,
            final Provider<AppPreferences> turboDatasourceProvider,
            final Provider<EventBus> eventBusProvider,
            final Provider<TurboServiceLauncher> turboServiceHelperProvider) {
        return new AffordabilityCalculatorFragmentPresenter_Factory(contextProvider, viewProvider,
                turboDatasourceProvider, eventBusProvider, turboServiceHelperProvider);
    }

    /**
     * Builds a presenter straight from values already in hand, with no providers involved.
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
        // The arguments are evaluated left to right, so if a provider throws, the providers after
        // it are never called and no presenter is built.
        return newInstance(contextProvider.get(), viewProvider.get(), turboDatasourceProvider.get(),
                eventBusProvider.get(), turboServiceHelperProvider.get());
    }
}
