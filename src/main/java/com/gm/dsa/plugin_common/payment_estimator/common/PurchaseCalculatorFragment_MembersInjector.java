/*
 * Injector that fills five dependency fields of a PurchaseCalculatorFragment from providers. The
 * static create method builds one from the five providers, and injectMembers calls get on each
 * provider every time it injects. Each fragment therefore receives whatever its provider returns
 * at that moment. The target fields are declared elsewhere in the fragment's class hierarchy and
 * are assigned directly, so they must stay visible to this package. Injection should happen before
 * the fragment uses any of these fields, for example before its views are set up.
 */
package com.gm.dsa.plugin_common.payment_estimator.common;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.ConfigurationManager;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.MembersInjector;

public final class PurchaseCalculatorFragment_MembersInjector
    implements MembersInjector<PurchaseCalculatorFragment> {
  public final Provider<AppPreferences> turboDatasourceProvider;
  public final Provider<TurboConfiguration> turboConfigurationProvider;
  public final Provider<FeedbackManager> feedbackManagerProvider;
  public final Provider<ConfigurationManager> configurationManagerProvider;
  public final Provider<EventBus> eventBusProvider;

  public PurchaseCalculatorFragment_MembersInjector(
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

  public static MembersInjector<PurchaseCalculatorFragment> create(
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<TurboConfiguration> turboConfigurationProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new PurchaseCalculatorFragment_MembersInjector(
        turboDatasourceProvider,
        turboConfigurationProvider,
        feedbackManagerProvider,
        configurationManagerProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(PurchaseCalculatorFragment instance) {
    // Each provider is queried once per call, in the order the fields are listed.
    instance.turboDatasource = turboDatasourceProvider.get();
    instance.turboConfiguration = turboConfigurationProvider.get();
    instance.feedbackManager = feedbackManagerProvider.get();
    instance.configurationManager = configurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
