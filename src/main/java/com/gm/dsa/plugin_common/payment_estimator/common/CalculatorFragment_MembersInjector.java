/*
 * Fills the five service fields of a CalculatorFragment (preferences, configuration, feedback,
 * configuration manager and event bus) from the providers given to its constructor or to create.
 */
package com.gm.dsa.plugin_common.payment_estimator.common;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.MembersInjector;
import unnamed.AppPreferences;
import unnamed.ConfigurationManager;
import unnamed.FeedbackManager;
import unnamed.EventBus;

public final class CalculatorFragment_MembersInjector
    implements MembersInjector<CalculatorFragment> {
  /**
   * The fields keep the providers, not values; each injectMembers call asks them again, so caching
   * depends on how each provider was built.
   */
  public final Provider<AppPreferences> turboDatasourceProvider;

  public final Provider<TurboConfiguration> turboConfigurationProvider;

  public final Provider<FeedbackManager> feedbackManagerProvider;

  public final Provider<ConfigurationManager> configurationManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public CalculatorFragment_MembersInjector(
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
   * Same as the constructor, but returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<CalculatorFragment> create(
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<TurboConfiguration> turboConfigurationProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new CalculatorFragment_MembersInjector(
        turboDatasourceProvider,
        turboConfigurationProvider,
        feedbackManagerProvider,
        configurationManagerProvider,
        eventBusProvider);
  }

  /**
   * Sets only the five service fields; any other field that a CalculatorFragment or subclass
   * declares is left as it was. Each assignment calls get() once, in the order listed, so a
   * provider that creates objects yields a new one per injection.
   */
  @Override
  public void injectMembers(CalculatorFragment instance) {
    instance.turboDatasource = turboDatasourceProvider.get();
    instance.turboConfiguration = turboConfigurationProvider.get();
    instance.feedbackManager = feedbackManagerProvider.get();
    instance.configurationManager = configurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
