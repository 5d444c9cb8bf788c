/*
 * Fills the injected fields of the modify-search fragment from six providers. create stores the
 * providers. injectMembers pulls one value from each provider and assigns preferences,
 * configuration, feedback manager, configuration manager and event bus directly. It sets the
 * presenter last, through the static helper.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.ConfigurationManager;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.MembersInjector;

public final class VinIncentivesModifySearchFragment_MembersInjector implements MembersInjector<VinIncentivesModifySearchFragment> {
    public final Provider<AppPreferences> turboDatasourceProvider;
    public final Provider<TurboConfiguration> turboConfigurationProvider;

    public final Provider<FeedbackManager> feedbackManagerProvider;
    public final Provider<ConfigurationManager> configurationManagerProvider;


    public final Provider<EventBus> eventBusProvider;
    public final Provider<VinIncentivesModifySearchFragmentPresenter> vinIncentivesModifySearchFragmentPresenterProvider;

    /**
     * Provider order here matches the order in create and the order of assignments in
     * injectMembers.
     */
    public VinIncentivesModifySearchFragment_MembersInjector(
            Provider<AppPreferences> turboDatasourceProvider,
            Provider<TurboConfiguration> turboConfigurationProvider,
            Provider<FeedbackManager> feedbackManagerProvider,
            Provider<ConfigurationManager> configurationManagerProvider,


            Provider<EventBus> eventBusProvider,
            Provider<VinIncentivesModifySearchFragmentPresenter> vinIncentivesModifySearchFragmentPresenterProvider) {

        this.turboDatasourceProvider = turboDatasourceProvider;
        this.turboConfigurationProvider = turboConfigurationProvider;
        this.feedbackManagerProvider = feedbackManagerProvider;
        this.configurationManagerProvider = configurationManagerProvider;

        this.eventBusProvider = eventBusProvider;
        this.vinIncentivesModifySearchFragmentPresenterProvider = vinIncentivesModifySearchFragmentPresenterProvider;
    }

    /**
     * Returns the injector typed as MembersInjector, so callers depend only on injectMembers.
     */
    public static MembersInjector<VinIncentivesModifySearchFragment> create(
            Provider<AppPreferences> turboDatasourceProvider,
            Provider<TurboConfiguration> turboConfigurationProvider,
            Provider<FeedbackManager> feedbackManagerProvider,
            Provider<ConfigurationManager> configurationManagerProvider,


            Provider<EventBus> eventBusProvider,
            Provider<VinIncentivesModifySearchFragmentPresenter> vinIncentivesModifySearchFragmentPresenterProvider) {

        return new VinIncentivesModifySearchFragment_MembersInjector(
                turboDatasourceProvider,
                turboConfigurationProvider,
                feedbackManagerProvider,
                configurationManagerProvider,

                eventBusProvider,
                vinIncentivesModifySearchFragmentPresenterProvider);
    }

    /**
     * Fields are written directly, so they cannot be private in the fragment; each call asks every
     * provider for a value again.
     */
    @Override
    public void injectMembers(VinIncentivesModifySearchFragment instance) {

        instance.turboDatasource = turboDatasourceProvider.get();
        instance.turboConfiguration = turboConfigurationProvider.get();
        instance.feedbackManager = feedbackManagerProvider.get();
        instance.configurationManager = configurationManagerProvider.get();

        instance.eventBus = eventBusProvider.get();
        // The presenter is fetched from its provider only after the other fields are set on the
        // fragment.
        injectVinIncentivesModifySearchFragmentPresenter(instance, vinIncentivesModifySearchFragmentPresenterProvider.get());
    }

    /**
     * Static, so the presenter field can be set on its own without the other providers.
     */
    public static void injectVinIncentivesModifySearchFragmentPresenter(VinIncentivesModifySearchFragment instance,
                                                                        VinIncentivesModifySearchFragmentPresenter vinIncentivesModifySearchFragmentPresenter) {
        instance.vinIncentivesModifySearchFragmentPresenter = vinIncentivesModifySearchFragmentPresenter;
    }
}
