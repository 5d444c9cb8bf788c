package com.gm.dsa.plugin_common.payment_estimator;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.MembersInjector;
import unnamed.ConfigurationManager;
import unnamed.FeedbackManager;
import unnamed.AppPreferences;
import unnamed.Provider4;
import unnamed.EventBus;

/**
 * Fills the injectable fields of an existing PaymentEstimatorFragment rather than building one, so
 * the fragment itself can be created by the platform.
 */
public final class PaymentEstimatorFragment_MembersInjector
        implements MembersInjector<PaymentEstimatorFragment> {
    public final Provider4<EventBus> eventBusProvider;

    public final Provider4<TurboConfiguration> turboConfigurationProvider;

    public final Provider4<ConfigurationManager> configurationManagerProvider;

    public final Provider4<FeedbackManager> feedbackManagerProvider;

    public final Provider4<AppPreferences> turboDatasourceProvider;

    public final Provider4<PaymentEstimatorFragmentPresenter> presenterProvider;

    public PaymentEstimatorFragment_MembersInjector(
            final Provider4<AppPreferences> turboDatasourceProvider,
            final Provider4<TurboConfiguration> turboConfigurationProvider,
            final Provider4<FeedbackManager> feedbackManagerProvider,
            final Provider4<ConfigurationManager> configurationManagerProvider,
            final Provider4<EventBus> eventBusProvider,
            final Provider4<PaymentEstimatorFragmentPresenter> presenterProvider) {
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.turboConfigurationProvider = turboConfigurationProvider;
        this.feedbackManagerProvider = feedbackManagerProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentEstimatorFragment> create(
            final Provider4<AppPreferences> turboDatasourceProvider,
            final Provider4<TurboConfiguration> turboConfigurationProvider,
            final Provider4<FeedbackManager> feedbackManagerProvider,
            final Provider4<ConfigurationManager> configurationManagerProvider,
            final Provider4<EventBus> eventBusProvider,
            final Provider4<PaymentEstimatorFragmentPresenter> presenterProvider) {
        return new PaymentEstimatorFragment_MembersInjector(turboDatasourceProvider, turboConfigurationProvider,
                feedbackManagerProvider, configurationManagerProvider, eventBusProvider, presenterProvider);
    }

    /**
     * Writes the package-visible field directly; this is what lets this class, which sits in the
     * same package, set it.
     */
    public static void injectPresenter(final PaymentEstimatorFragment instance,
            final PaymentEstimatorFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Each field gets the provider's current value once; later changes in a provider are not seen
     * by an instance that was already injected.
     */
    @Override
    public void injectMembers(final PaymentEstimatorFragment instance) {
        final PaymentEstimatorFragment paymentEstimatorFragment = instance;
        paymentEstimatorFragment.turboDatasource = turboDatasourceProvider.get();
        paymentEstimatorFragment.turboConfiguration = turboConfigurationProvider.get();
        paymentEstimatorFragment.feedbackManager = feedbackManagerProvider.get();
        paymentEstimatorFragment.configurationManager = configurationManagerProvider.get();
        paymentEstimatorFragment.eventBus = eventBusProvider.get();
        // The presenter is injected last, after the other fields, by way of the static helper so
        // it can also be set on its own.
        injectPresenter(instance, presenterProvider.get());
    }
}
