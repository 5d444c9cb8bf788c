/*
 * Fills the injectable fields of a GeneralIncentivesFragment from six providers stored at
 * construction. A caller builds the injector with create or the constructor, passing one provider
 * per dependency, then calls injectMembers on each fragment. Each call asks every provider for a
 * value at that moment, so whether the fragment receives a shared or a fresh object depends on the
 * provider. Five fields are assigned directly, and the presenter goes through the static
 * injectPresenter, which other code can also call when it already holds a presenter.
 */
package com.gm.dsa.plugin_common.general_incentives;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.ConfigurationManager;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.MembersInjector;

public final class GeneralIncentivesFragment_MembersInjector
    implements MembersInjector<GeneralIncentivesFragment> {

  /**
   * Its value is written to the fragment's turboDatasource field, not to a field named after
   * AppPreferences.
   */
  public final Provider<AppPreferences> turboDatasourceProvider;
  public final Provider<TurboConfiguration> turboConfigurationProvider;
  public final Provider<FeedbackManager> feedbackManagerProvider;
  public final Provider<ConfigurationManager> configurationManagerProvider;
  public final Provider<EventBus> eventBusProvider;
  public final Provider<GeneralIncentivesFragmentPresenter> presenterProvider;

  public GeneralIncentivesFragment_MembersInjector(
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<TurboConfiguration> turboConfigurationProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GeneralIncentivesFragmentPresenter> presenterProvider) {
    this.turboDatasourceProvider = turboDatasourceProvider;
    this.turboConfigurationProvider = turboConfigurationProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GeneralIncentivesFragment> create(
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<TurboConfiguration> turboConfigurationProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GeneralIncentivesFragmentPresenter> presenterProvider) {
    return new GeneralIncentivesFragment_MembersInjector(
        turboDatasourceProvider,
        turboConfigurationProvider,
        feedbackManagerProvider,
        configurationManagerProvider,
        eventBusProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(GeneralIncentivesFragment instance) {
    // Providers are queried in field order, one get per field on every injectMembers call; if a
    // provider throws, the fields before it stay set and the ones after it are left untouched.
    instance.turboDatasource = turboDatasourceProvider.get();
    instance.turboConfiguration = turboConfigurationProvider.get();
    instance.feedbackManager = feedbackManagerProvider.get();
    instance.configurationManager = configurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes the presenter as Object and casts it, so a value of the wrong type fails here with
   * ClassCastException at run time, while null passes the cast and sets the field to null.
   */
  public static void injectPresenter(GeneralIncentivesFragment instance, Object presenter) {
    instance.presenter = (GeneralIncentivesFragmentPresenter) presenter;
  }
}
