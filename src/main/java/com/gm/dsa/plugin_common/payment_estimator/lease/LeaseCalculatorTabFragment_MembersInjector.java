package com.gm.dsa.plugin_common.payment_estimator.lease;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.AppPreferences;
import unnamed.ConfigurationManager;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.MembersInjector;
import unnamed.Provider4;

/**
 * Fills the fragment's injected fields from their providers; each get() runs once per
 * injectMembers call.
 */
public final class LeaseCalculatorTabFragment_MembersInjector 
        implements MembersInjector<LeaseCalculatorTabFragment> {
    public final Provider4<AppPreferences> turboDatasourceProvider;
    public final Provider4<TurboConfiguration> turboConfigurationProvider;
    public final Provider4<FeedbackManager> feedbackManagerProvider;
    public final Provider4<ConfigurationManager> configurationManagerProvider;
    public final Provider4<EventBus> eventBusProvider;
    public final Provider4<LeaseCalculatorFragmentTabPresenter> presenterProvider;

    public LeaseCalculatorTabFragment_MembersInjector(
            Provider4<AppPreferences> turboDatasourceProvider, 
            Provider4<TurboConfiguration> turboConfigurationProvider, 
            Provider4<FeedbackManager> feedbackManagerProvider, 
            Provider4<ConfigurationManager> configurationManagerProvider, 
            Provider4<EventBus> eventBusProvider, 
            Provider4<LeaseCalculatorFragmentTabPresenter> presenterProvider) {
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.turboConfigurationProvider = turboConfigurationProvider;
        this.feedbackManagerProvider = feedbackManagerProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LeaseCalculatorTabFragment instance) {
        // Fields are set in declaration order, with the presenter last, through the static helper.
        instance.turboDatasource = turboDatasourceProvider.get();
        instance.turboConfiguration = turboConfigurationProvider.get();
        instance.feedbackManager = feedbackManagerProvider.get();
        instance.configurationManager = configurationManagerProvider.get();
        instance.eventBus = eventBusProvider.get();
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<LeaseCalculatorTabFragment> create(
            Provider4<AppPreferences> turboDatasourceProvider, 
            Provider4<TurboConfiguration> turboConfigurationProvider, 
            Provider4<FeedbackManager> feedbackManagerProvider, 
            Provider4<ConfigurationManager> configurationManagerProvider, 
            Provider4<EventBus> eventBusProvider, 
            Provider4<LeaseCalculatorFragmentTabPresenter> presenterProvider) {
        return new LeaseCalculatorTabFragment_MembersInjector(
                turboDatasourceProvider, 
                turboConfigurationProvider, 
                feedbackManagerProvider, 
                configurationManagerProvider, 
                eventBusProvider, 
                presenterProvider);
    }

    /**
     * Assigns only the presenter, so callers can inject it without the other providers.
     */
    public static void injectPresenter(
            LeaseCalculatorTabFragment instance,
            LeaseCalculatorFragmentTabPresenter presenter) {
        instance.presenter = presenter;
    }
}
