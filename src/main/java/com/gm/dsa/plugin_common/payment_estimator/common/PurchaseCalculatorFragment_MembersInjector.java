package com.gm.dsa.plugin_common.payment_estimator.common;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.AppPreferences;
import unnamed.ConfigurationManager;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.MembersInjector;
import unnamed.Provider4;

/**
 * Copies the five provided dependencies onto the fragment's fields. A fresh get() happens on each
 * injectMembers call.
 */
public final class PurchaseCalculatorFragment_MembersInjector
    implements MembersInjector<PurchaseCalculatorFragment> {
  public final Provider4<AppPreferences> turboDatasourceProvider;
  public final Provider4<TurboConfiguration> turboConfigurationProvider;
  public final Provider4<FeedbackManager> feedbackManagerProvider;
  public final Provider4<ConfigurationManager> configurationManagerProvider;
  public final Provider4<EventBus> eventBusProvider;

  public PurchaseCalculatorFragment_MembersInjector(
      Provider4<AppPreferences> turboDatasourceProvider,
      Provider4<TurboConfiguration> turboConfigurationProvider,
      Provider4<FeedbackManager> feedbackManagerProvider,
      Provider4<ConfigurationManager> configurationManagerProvider,
      Provider4<EventBus> eventBusProvider) {
    this.turboDatasourceProvider = turboDatasourceProvider;
    this.turboConfigurationProvider = turboConfigurationProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PurchaseCalculatorFragment> create(
      Provider4<AppPreferences> turboDatasourceProvider,
      Provider4<TurboConfiguration> turboConfigurationProvider,
      Provider4<FeedbackManager> feedbackManagerProvider,
      Provider4<ConfigurationManager> configurationManagerProvider,
      Provider4<EventBus> eventBusProvider) {
    return new PurchaseCalculatorFragment_MembersInjector(
        turboDatasourceProvider,
        turboConfigurationProvider,
        feedbackManagerProvider,
        configurationManagerProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(PurchaseCalculatorFragment instance) {
    // A provider that returns null leaves the matching field null, and the fragment then fails the
    // first time it uses that field.
    instance.turboDatasource = turboDatasourceProvider.get();
    instance.turboConfiguration = turboConfigurationProvider.get();
    instance.feedbackManager = feedbackManagerProvider.get();
    instance.configurationManager = configurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
