/*
 * Builds PaymentEstimatorFragmentPresenter objects for dependency injection by holding one
 * javax.inject Provider per constructor argument and asking each for a value on every get call.
 * create wraps the six providers, newInstance makes the plain constructor call, and get joins the
 * two by resolving the providers in the presenter's argument order: context, view, preferences,
 * event bus, service launcher, configuration. Nothing is cached here, so whether repeated get
 * calls share dependencies depends only on what each provider returns.
 */
package com.gm.dsa.plugin_common.payment_estimator;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.TurboServiceLauncher;
import unnamed.AppPreferences;
import unnamed.EventBus;

import dagger.internal.Factory;

public final class PaymentEstimatorFragmentPresenter_Factory implements Factory<PaymentEstimatorFragmentPresenter> {
    public final Provider<Context> contextProvider;

    public final Provider<AppPreferences> turboDatasourceProvider;

    public final Provider<EventBus> eventBusProvider;

    public final Provider<TurboConfiguration> turboConfigurationProvider;

    public final Provider<PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView> viewProvider;

    public final Provider<TurboServiceLauncher> turboServiceHelperProvider;

    /**
     * The parameters come in a different order from the field declarations, with the view second,
     * so callers must follow this signature rather than the field layout.
     */
    public PaymentEstimatorFragmentPresenter_Factory(final Provider<Context> contextProvider,
            final Provider<PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView> viewProvider,
            final Provider<AppPreferences> turboDatasourceProvider,
            final Provider<EventBus> eventBusProvider, final Provider<TurboServiceLauncher> turboServiceHelperProvider,
            final Provider<TurboConfiguration> turboConfigurationProvider) {
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.eventBusProvider = eventBusProvider;
        this.turboServiceHelperProvider = turboServiceHelperProvider;
        this.turboConfigurationProvider = turboConfigurationProvider;
    }

    /**
     * Static entry point that only wraps the providers; no provider is asked for a value until get
     * runs.
     */
    public static PaymentEstimatorFragmentPresenter_Factory create(final Provider<Context> contextProvider,
            final Provider<PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView> viewProvider,
            final Provider<AppPreferences> turboDatasourceProvider,
            final Provider<EventBus> eventBusProvider, final Provider<TurboServiceLauncher> turboServiceHelperProvider,
            final Provider<TurboConfiguration> turboConfigurationProvider) {
        return new PaymentEstimatorFragmentPresenter_Factory(contextProvider, viewProvider, turboDatasourceProvider,
                eventBusProvider, turboServiceHelperProvider, turboConfigurationProvider);
    }

    /**
     * Builds a presenter from values already in hand, so it can be used without any providers.
     */
    public static PaymentEstimatorFragmentPresenter newInstance(final Context context,
            final PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView view,
            final AppPreferences turboDatasource,
            final EventBus eventBus, final TurboServiceLauncher turboServiceHelper,
            final TurboConfiguration turboConfiguration) {
        return new PaymentEstimatorFragmentPresenter(context, view, turboDatasource, eventBus, turboServiceHelper,
                turboConfiguration);
    }

    @Override
    public PaymentEstimatorFragmentPresenter get() {
        // Java evaluates the arguments left to right, so the providers are called in this order;
        // if one throws, the later ones are never called and no presenter is built.
        return newInstance(contextProvider.get(), viewProvider.get(), turboDatasourceProvider.get(),
                eventBusProvider.get(), turboServiceHelperProvider.get(), turboConfigurationProvider.get());
    }
}
