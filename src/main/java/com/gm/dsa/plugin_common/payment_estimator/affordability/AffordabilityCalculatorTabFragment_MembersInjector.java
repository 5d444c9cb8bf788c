package com.gm.dsa.plugin_common.payment_estimator.affordability;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.MembersInjector;
import unnamed.ConfigurationManager;
import unnamed.FeedbackManager;
import unnamed.AppPreferences;
import unnamed.Provider4;
import unnamed.EventBus;

/**
 * Fills the six injected fields of the fragment from their providers, one get() per field on each
 * injection.
 */
public final class AffordabilityCalculatorTabFragment_MembersInjector
    implements MembersInjector<AffordabilityCalculatorTabFragment> {
  public final Provider4<AppPreferences> turboDatasourceProvider;

  public final Provider4<TurboConfiguration> turboConfigurationProvider;

  public final Provider4<FeedbackManager> feedbackManagerProvider;

  public final Provider4<ConfigurationManager> configurationManagerProvider;

  public final Provider4<EventBus> eventBusProvider;

  public final Provider4<AffordabilityCalculatorFragmentPresenter> presenterProvider;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs.
   */
  public AffordabilityCalculatorTabFragment_MembersInjector(
      Provider4<AppPreferences> turboDatasourceProvider,
      Provider4<TurboConfiguration> turboConfigurationProvider,
      Provider4<FeedbackManager> feedbackManagerProvider,
      Provider4<ConfigurationManager> configurationManagerProvider,
      Provider4<EventBus> eventBusProvider,
      Provider4<AffordabilityCalculatorFragmentPresenter> presenterProvider) {
    this.turboDatasourceProvider = turboDatasourceProvider;
    this.turboConfigurationProvider = turboConfigurationProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AffordabilityCalculatorTabFragment> create(
      Provider4<AppPreferences> turboDatasourceProvider,
      Provider4<TurboConfiguration> turboConfigurationProvider,
      Provider4<FeedbackManager> feedbackManagerProvider,
      Provider4<ConfigurationManager> configurationManagerProvider,
      Provider4<EventBus> eventBusProvider,
      Provider4<AffordabilityCalculatorFragmentPresenter> presenterProvider) {
    return new AffordabilityCalculatorTabFragment_MembersInjector(
        turboDatasourceProvider,
        turboConfigurationProvider,
        feedbackManagerProvider,
        configurationManagerProvider,
        eventBusProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(AffordabilityCalculatorTabFragment instance) {
    // The first five fields belong to the base fragment and are set in the same order as in
    // CalculatorFragment_MembersInjector.
    instance.turboDatasource = turboDatasourceProvider.get();
    instance.turboConfiguration = turboConfigurationProvider.get();
    instance.feedbackManager = feedbackManagerProvider.get();
    instance.configurationManager = configurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    // A fresh get() is taken on each injection, so whether the presenter is shared depends on its
    // provider.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, so the component can build the presenter itself and still reuse this
   * assignment.
   */
  public static void injectPresenter(
      AffordabilityCalculatorTabFragment instance,
      AffordabilityCalculatorFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
