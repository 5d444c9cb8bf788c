/*
 * Fills the injectable fields of an AffordabilityCalculatorTabFragment from six providers: five
 * shared services and the affordability presenter. injectMembers assigns all six from fresh get()
 * calls. The static injectPresenter sets only the presenter, and it is what
 * DaggerAffordabilityCalculatorComponent uses after assigning the other fields itself.
 */
package com.gm.dsa.plugin_common.payment_estimator.affordability;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.MembersInjector;
import unnamed.ConfigurationManager;
import unnamed.FeedbackManager;
import unnamed.AppPreferences;
import unnamed.EventBus;

public final class AffordabilityCalculatorTabFragment_MembersInjector
    implements MembersInjector<AffordabilityCalculatorTabFragment> {
  /**
   * The first five providers fill fields that AffordabilityCalculatorTabFragment does not declare
   * itself, so they come from its superclasses; only presenter is declared on the fragment.
   */
  public final Provider<AppPreferences> turboDatasourceProvider;

  public final Provider<TurboConfiguration> turboConfigurationProvider;

  public final Provider<FeedbackManager> feedbackManagerProvider;

  public final Provider<ConfigurationManager> configurationManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<AffordabilityCalculatorFragmentPresenter> presenterProvider;

  public AffordabilityCalculatorTabFragment_MembersInjector(
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<TurboConfiguration> turboConfigurationProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AffordabilityCalculatorFragmentPresenter> presenterProvider) {
    this.turboDatasourceProvider = turboDatasourceProvider;
    this.turboConfigurationProvider = turboConfigurationProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AffordabilityCalculatorTabFragment> create(
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<TurboConfiguration> turboConfigurationProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AffordabilityCalculatorFragmentPresenter> presenterProvider) {
    return new AffordabilityCalculatorTabFragment_MembersInjector(
        turboDatasourceProvider,
        turboConfigurationProvider,
        feedbackManagerProvider,
        configurationManagerProvider,
        eventBusProvider,
        presenterProvider);
  }

  /**
   * get() is called on every injection, so whether two fragments share an instance depends on the
   * provider passed in, not on this class; the presenter is assigned last, after the services.
   */
  @Override
  public void injectMembers(AffordabilityCalculatorTabFragment instance) {
    instance.turboDatasource = turboDatasourceProvider.get();
    instance.turboConfiguration = turboConfigurationProvider.get();
    instance.feedbackManager = feedbackManagerProvider.get();
    instance.configurationManager = configurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the presenter alone and leaves the other fields untouched, so the caller must assign the
   * services separately.
   */
  public static void injectPresenter(
      AffordabilityCalculatorTabFragment instance,
      AffordabilityCalculatorFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
