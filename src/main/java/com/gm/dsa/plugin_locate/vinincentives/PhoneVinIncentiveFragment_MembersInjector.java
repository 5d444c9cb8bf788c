/*
 * Fills a PhoneVinIncentiveFragment's injectable fields from six providers. injectMembers() first
 * assigns the five base fields directly: preferences, configuration, feedback manager,
 * configuration manager and event bus. It then sets the presenter last through
 * injectPhoneIncentivePresenter(). The fragment calls its component's inject during onCreateView,
 * before initToolbar reads turboDatasource. That puts injection ahead of onResume and onPause,
 * which both call the presenter.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.ConfigurationManager;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.MembersInjector;

public final class PhoneVinIncentiveFragment_MembersInjector implements MembersInjector<PhoneVinIncentiveFragment> {
    public final Provider<AppPreferences> turboDatasourceProvider;
    public final Provider<TurboConfiguration> turboConfigurationProvider;
    public final Provider<FeedbackManager> feedbackManagerProvider;
    public final Provider<ConfigurationManager> configurationManagerProvider;
    public final Provider<EventBus> eventBusProvider;
    /**
     * Queried once per injectMembers call. A presenter factory behind this provider that does not
     * cache would give each injection its own presenter.
     */
    public final Provider<PhoneIncentivePresenter> phoneIncentivePresenterProvider;

    public PhoneVinIncentiveFragment_MembersInjector(Provider<AppPreferences> turboDatasourceProvider,
                                                     Provider<TurboConfiguration> turboConfigurationProvider,
                                                     Provider<FeedbackManager> feedbackManagerProvider,
                                                     Provider<ConfigurationManager> configurationManagerProvider,
                                                     Provider<EventBus> eventBusProvider,
                                                     Provider<PhoneIncentivePresenter> phoneIncentivePresenterProvider) {
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.turboConfigurationProvider = turboConfigurationProvider;
        this.feedbackManagerProvider = feedbackManagerProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.phoneIncentivePresenterProvider = phoneIncentivePresenterProvider;
    }

    /**
     * Only stores the providers; nothing is injected until injectMembers is called.
     */
    public static MembersInjector<PhoneVinIncentiveFragment> create(Provider<AppPreferences> turboDatasourceProvider,
                                                                    Provider<TurboConfiguration> turboConfigurationProvider,
                                                                    Provider<FeedbackManager> feedbackManagerProvider,
                                                                    Provider<ConfigurationManager> configurationManagerProvider,
                                                                    Provider<EventBus> eventBusProvider,
                                                                    Provider<PhoneIncentivePresenter> phoneIncentivePresenterProvider) {
        return new PhoneVinIncentiveFragment_MembersInjector(turboDatasourceProvider, turboConfigurationProvider,
                feedbackManagerProvider, configurationManagerProvider, eventBusProvider, phoneIncentivePresenterProvider);
    }

    /**
     * Sets just the presenter field, so it can be assigned on its own. injectMembers uses it as
     * its final step.
     */
    public static void injectPhoneIncentivePresenter(PhoneVinIncentiveFragment instance,
                                                     PhoneIncentivePresenter phoneIncentivePresenter) {
        instance.phoneIncentivePresenter = phoneIncentivePresenter;
    }

    @Override
    public void injectMembers(PhoneVinIncentiveFragment instance) {
        // Each get() is called once per injection, in field order. If a provider throws, the
        // fields after it stay unset.
        instance.turboDatasource = turboDatasourceProvider.get();
        instance.turboConfiguration = turboConfigurationProvider.get();
        instance.feedbackManager = feedbackManagerProvider.get();
        instance.configurationManager = configurationManagerProvider.get();
        instance.eventBus = eventBusProvider.get();
        injectPhoneIncentivePresenter(instance, phoneIncentivePresenterProvider.get());
    }
}
