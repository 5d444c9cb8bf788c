/*
 * Fills the five dependency fields of a ToggleCalculatorTabFragment from providers held by this
 * injector. The constructor or create stores one provider per field, and injectMembers later calls
 * get on each provider and assigns the value to the matching fragment field. Nothing is cached
 * here: every injectMembers call asks each provider again, so whether two fragments share an
 * object depends only on the providers passed in. The field named turboDatasource receives an
 * AppPreferences value.
 */
package com.gm.dsa.plugin_common.payment_estimator.common;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.ConfigurationManager;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.MembersInjector;

public final class ToggleCalculatorTabFragment_MembersInjector implements MembersInjector<ToggleCalculatorTabFragment> {
  public final Provider<AppPreferences> turboDatasourceProvider;

  public final Provider<TurboConfiguration> turboConfigurationProvider;

  public final Provider<FeedbackManager> feedbackManagerProvider;

  public final Provider<ConfigurationManager> configurationManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public ToggleCalculatorTabFragment_MembersInjector(
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<TurboConfiguration> turboConfigurationProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.turboDatasourceProvider = turboDatasourceProvider;
    this.turboConfigurationProvider = turboConfigurationProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static entry point that does the same as the constructor; the arguments are stored in the same
   * order.
   */
  public static MembersInjector<ToggleCalculatorTabFragment> create(
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<TurboConfiguration> turboConfigurationProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new ToggleCalculatorTabFragment_MembersInjector(turboDatasourceProvider, turboConfigurationProvider, feedbackManagerProvider, configurationManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ToggleCalculatorTabFragment instance) {
    instance.turboDatasource = turboDatasourceProvider.get();
    instance.turboConfiguration = turboConfigurationProvider.get();
    instance.feedbackManager = feedbackManagerProvider.get();
    instance.configurationManager = configurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
