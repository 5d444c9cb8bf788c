package com.gm.dsa.plugin_common.payment_estimator;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.Provider2;
import unnamed.TurboServiceLauncher;
import unnamed.AppPreferences;
import unnamed.Provider4;
import unnamed.EventBus;

/**
 * Builds a PaymentEstimatorFragmentPresenter from six providers; none is read until get() is
 * called.
 */
public final class PaymentEstimatorFragmentPresenter_Factory implements Provider2<PaymentEstimatorFragmentPresenter> {
    public final Provider4<Context> contextProvider;

    public final Provider4<AppPreferences> turboDatasourceProvider;

    public final Provider4<EventBus> eventBusProvider;

    public final Provider4<TurboConfiguration> turboConfigurationProvider;

    public final Provider4<PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView> viewProvider;

    public final Provider4<TurboServiceLauncher> turboServiceHelperProvider;

    /**
     * Parameter order differs from field declaration order, so callers of create must follow this
     * signature and not the field order.
     */
    public PaymentEstimatorFragmentPresenter_Factory(final Provider4<Context> contextProvider,
            final Provider4<PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView> viewProvider,
            final Provider4<AppPreferences> turboDatasourceProvider,
            final Provider4<EventBus> eventBusProvider, final Provider4<TurboServiceLauncher> turboServiceHelperProvider,
            final Provider4<TurboConfiguration> turboConfigurationProvider) {
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.eventBusProvider = eventBusProvider;
        this.turboServiceHelperProvider = turboServiceHelperProvider;
        this.turboConfigurationProvider = turboConfigurationProvider;
    }

    public static PaymentEstimatorFragmentPresenter_Factory create(final Provider4<Context> contextProvider,
            final Provider4<PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView> viewProvider,
            final Provider4<AppPreferences> turboDatasourceProvider,
            final Provider4<EventBus> eventBusProvider, final Provider4<TurboServiceLauncher> turboServiceHelperProvider,
            final Provider4<TurboConfiguration> turboConfigurationProvider) {
        return new PaymentEstimatorFragmentPresenter_Factory(contextProvider, viewProvider, turboDatasourceProvider,
                eventBusProvider, turboServiceHelperProvider, turboConfigurationProvider);
    }

    /**
     * Plain constructor call with no providers involved, so callers can build a presenter
     * directly; the argument order here must match the presenter's constructor.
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
        // Every call to get() asks each provider afresh, so each call yields a new presenter;
        // whether the collaborators are shared depends only on how those providers are scoped.
        return newInstance(contextProvider.get(), viewProvider.get(), turboDatasourceProvider.get(),
                eventBusProvider.get(), turboServiceHelperProvider.get(), turboConfigurationProvider.get());
    }
}
