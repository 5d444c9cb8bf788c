/*
 * A Dagger members injector for VinIncentivesFragment. injectMembers fills six fragment fields,
 * each from its own provider, including a presenter from the presenter provider.
 * injectVinIncentivesFragmentPresenter sets only the presenter field from a presenter the caller
 * supplies.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.ConfigurationManager;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.MembersInjector;

public final class VinIncentivesFragment_MembersInjector implements MembersInjector<VinIncentivesFragment> {
  public final Provider<AppPreferences> turboDatasourceProvider;

  public final Provider<TurboConfiguration> turboConfigurationProvider;

  public final Provider<FeedbackManager> feedbackManagerProvider;

  public final Provider<ConfigurationManager> configurationManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<VinIncentivesFragmentPresenter> vinIncentivesFragmentPresenterProvider;

  public VinIncentivesFragment_MembersInjector(Provider<AppPreferences> turboDatasourceProvider,
      Provider<TurboConfiguration> turboConfigurationProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<VinIncentivesFragmentPresenter> vinIncentivesFragmentPresenterProvider) {
    this.turboDatasourceProvider = turboDatasourceProvider;
    this.turboConfigurationProvider = turboConfigurationProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.vinIncentivesFragmentPresenterProvider = vinIncentivesFragmentPresenterProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface type, with the providers in the same
   * order as the constructor.
   */
  public static MembersInjector<VinIncentivesFragment> create(Provider<AppPreferences> turboDatasourceProvider,
      Provider<TurboConfiguration> turboConfigurationProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<VinIncentivesFragmentPresenter> vinIncentivesFragmentPresenterProvider) {
    return new VinIncentivesFragment_MembersInjector(turboDatasourceProvider, turboConfigurationProvider, feedbackManagerProvider, configurationManagerProvider, eventBusProvider, vinIncentivesFragmentPresenterProvider);
  }

  /**
   * Each call asks every provider again. The presenter field is assigned last, after the
   * preferences, configuration, feedback and event bus fields.
   */
  @Override
  public void injectMembers(VinIncentivesFragment instance) {
    instance.turboDatasource = turboDatasourceProvider.get();
    instance.turboConfiguration = turboConfigurationProvider.get();
    instance.feedbackManager = feedbackManagerProvider.get();
    instance.configurationManager = configurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.vinIncentivesFragmentPresenter = vinIncentivesFragmentPresenterProvider.get();
  }

  /**
   * Replaces only the presenter field and uses no provider.
   */
  public static void injectVinIncentivesFragmentPresenter(VinIncentivesFragment instance,
      VinIncentivesFragmentPresenter vinIncentivesFragmentPresenter) {
    instance.vinIncentivesFragmentPresenter = vinIncentivesFragmentPresenter;
  }
}
