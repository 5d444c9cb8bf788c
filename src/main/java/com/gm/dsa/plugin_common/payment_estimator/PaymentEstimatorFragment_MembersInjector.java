/*
 * Fills the injectable fields of a PaymentEstimatorFragment that was constructed elsewhere, taking
 * each value from one of six Providers. injectMembers asks every provider once per call and writes
 * straight into the fragment's fields, so those fields must be reachable from this package. The
 * presenter goes through the static injectPresenter helper, which lets a caller set that one field
 * alone.
 */
package com.gm.dsa.plugin_common.payment_estimator;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.MembersInjector;
import unnamed.ConfigurationManager;
import unnamed.FeedbackManager;
import unnamed.AppPreferences;
import unnamed.EventBus;

public final class PaymentEstimatorFragment_MembersInjector
        implements MembersInjector<PaymentEstimatorFragment> {
    public final Provider<EventBus> eventBusProvider;

    public final Provider<TurboConfiguration> turboConfigurationProvider;

    public final Provider<ConfigurationManager> configurationManagerProvider;

    public final Provider<FeedbackManager> feedbackManagerProvider;

    public final Provider<AppPreferences> turboDatasourceProvider;

    public final Provider<PaymentEstimatorFragmentPresenter> presenterProvider;

    /**
     * The constructor takes the providers in the order the fields are filled in injectMembers, not
     * in their declaration order above.
     */
    public PaymentEstimatorFragment_MembersInjector(
            final Provider<AppPreferences> turboDatasourceProvider,
            final Provider<TurboConfiguration> turboConfigurationProvider,
            final Provider<FeedbackManager> feedbackManagerProvider,
            final Provider<ConfigurationManager> configurationManagerProvider,
            final Provider<EventBus> eventBusProvider,
            final Provider<PaymentEstimatorFragmentPresenter> presenterProvider) {
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.turboConfigurationProvider = turboConfigurationProvider;
        this.feedbackManagerProvider = feedbackManagerProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentEstimatorFragment> create(
            final Provider<AppPreferences> turboDatasourceProvider,
            final Provider<TurboConfiguration> turboConfigurationProvider,
            final Provider<FeedbackManager> feedbackManagerProvider,
            final Provider<ConfigurationManager> configurationManagerProvider,
            final Provider<EventBus> eventBusProvider,
            final Provider<PaymentEstimatorFragmentPresenter> presenterProvider) {
        return new PaymentEstimatorFragment_MembersInjector(turboDatasourceProvider, turboConfigurationProvider,
                feedbackManagerProvider, configurationManagerProvider, eventBusProvider, presenterProvider);
    }

    /**
     * Sets only the presenter field and does no null check, so whatever is passed, null included,
     * is stored as is.
     */
    public static void injectPresenter(final PaymentEstimatorFragment instance,
            final PaymentEstimatorFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(final PaymentEstimatorFragment instance) {
        final PaymentEstimatorFragment paymentEstimatorFragment = instance;
        // Each call fetches fresh values from the providers and overwrites any earlier ones, so
        // injecting the same fragment twice may replace its dependencies.
        paymentEstimatorFragment.turboDatasource = turboDatasourceProvider.get();
        paymentEstimatorFragment.turboConfiguration = turboConfigurationProvider.get();
        paymentEstimatorFragment.feedbackManager = feedbackManagerProvider.get();
        paymentEstimatorFragment.configurationManager = configurationManagerProvider.get();
        paymentEstimatorFragment.eventBus = eventBusProvider.get();
        // The presenter is assigned last, after every other field has been set.
        injectPresenter(instance, presenterProvider.get());
    }
}
