/*
 * Dagger component that wires the affordability calculator tab. Its Builder takes the fragment's
 * own module and the application module, and initialize turns their factories into cached
 * providers. inject then fills the fragment's service fields and gives it a newly built presenter.
 * That presenter receives the same cached context, view, preferences, event bus and service
 * launcher objects the providers hand out, so it shares the event bus and preferences instance
 * with the fragment. The fragment builds one component per onCreateView call and keeps no
 * reference to it.
 */
package com.gm.dsa.plugin_common.payment_estimator.affordability;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;

import unnamed.ApplicationModule;
import unnamed.EventBusFactory;
import unnamed.ProvidedValueFactory;
import unnamed.ConfigurationManagerFactory;
import unnamed.ContextFactory;
import unnamed.FeedbackManagerFactory;
import unnamed.TurboServiceLauncher;
import unnamed.TurboConfigurationFactory;
import unnamed.ConfigurationManager;
import unnamed.FeedbackManager;
import unnamed.AppPreferences;
import unnamed.EventBus;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerAffordabilityCalculatorComponent
    implements AffordabilityCalculatorComponent {
  /**
   * Each provider below is cached per component: the first get() creates the value and later get()
   * calls on this component return that same object.
   */
  public Provider<EventBus> eventBusProvider;

  public Provider<AppPreferences> getAppDatasourceProvider;

  public Provider<TurboConfiguration>
      getTurboConfigurationProvider;

  public Provider<FeedbackManager> getFeedbackManagerProvider;

  public Provider<ConfigurationManager>
      getConfigurationManagerProvider;

  /**
   * getContextProvider, viewProvider and appServiceHelperProvider feed only the presenter's
   * constructor; no fragment field receives them.
   */
  public Provider<Context> getContextProvider;

  public Provider<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView>
      viewProvider;

  public Provider<TurboServiceLauncher> appServiceHelperProvider;

  public DaggerAffordabilityCalculatorComponent(
      AffordabilityCalculatorModule affordabilityCalculatorModuleParam, ApplicationModule commonModuleParam) {
    initialize(affordabilityCalculatorModuleParam, commonModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is wrapped by DoubleCheck.provider. The application-level values come from
   * commonModule and the view and service launcher come from the fragment's own module.
   */
  private void initialize(final AffordabilityCalculatorModule affordabilityCalculatorModuleParam,
      final ApplicationModule commonModuleParam) {
    this.getAppDatasourceProvider = DoubleCheck.provider(
        new ProvidedValueFactory(commonModuleParam));
    this.getTurboConfigurationProvider = DoubleCheck.provider(
        new TurboConfigurationFactory(commonModuleParam));
    this.getFeedbackManagerProvider = DoubleCheck.provider(
        new FeedbackManagerFactory(commonModuleParam));
    this.getConfigurationManagerProvider = DoubleCheck.provider(
        new ConfigurationManagerFactory(commonModuleParam));
    this.eventBusProvider = DoubleCheck.provider(new EventBusFactory(commonModuleParam));
    this.getContextProvider = DoubleCheck.provider(
        new ContextFactory(commonModuleParam));
    this.viewProvider = DoubleCheck
        .provider(AffordabilityCalculatorModule_ViewFactory.create(affordabilityCalculatorModuleParam));
    this.appServiceHelperProvider = DoubleCheck.provider(AffordabilityCalculatorModule_AppServiceHelperFactory.create(affordabilityCalculatorModuleParam));
  }

  @Override
  public void inject(AffordabilityCalculatorTabFragment fragment) {
    injectAffordabilityCalculatorTabFragment(fragment);
  }

  /**
   * Assigns the five service fields first and the presenter last; the presenter's preferences and
   * event bus are the same cached objects just stored on the fragment.
   */
  private AffordabilityCalculatorTabFragment injectAffordabilityCalculatorTabFragment(
      AffordabilityCalculatorTabFragment instance) {
    instance.turboDatasource = getAppDatasourceProvider.get();
    instance.turboConfiguration = getTurboConfigurationProvider.get();
    instance.feedbackManager = getFeedbackManagerProvider.get();
    instance.configurationManager = getConfigurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    AffordabilityCalculatorTabFragment_MembersInjector.injectPresenter(instance,
        getAffordabilityCalculatorFragmentPresenter());
    return instance;
  }

  /**
   * Not cached: every call constructs a new presenter, although its arguments come from the cached
   * providers, so each fragment view creation gets its own presenter.
   */
  private AffordabilityCalculatorFragmentPresenter getAffordabilityCalculatorFragmentPresenter() {
    return new AffordabilityCalculatorFragmentPresenter(getContextProvider.get(), viewProvider.get(),
        getAppDatasourceProvider.get(), eventBusProvider.get(), appServiceHelperProvider.get());
  }

  public static final class Builder {
    public AffordabilityCalculatorModule affordabilityCalculatorModule;

    public ApplicationModule commonModule;

    public Builder() {
    }

    /**
     * Both modules must be set before build. checkBuilderRequirement checks this for each of them.
     */
    public AffordabilityCalculatorComponent build() {
      // A module that was never set fails here with an exception before any provider is created,
      // rather than on a later get().
      Preconditions.checkBuilderRequirement(affordabilityCalculatorModule, AffordabilityCalculatorModule.class);
      Preconditions.checkBuilderRequirement(commonModule, ApplicationModule.class);
      return new DaggerAffordabilityCalculatorComponent(affordabilityCalculatorModule, commonModule);
    }

    public Builder affordabilityCalculatorModule(AffordabilityCalculatorModule affordabilityCalculatorModule) {
      // Passing null fails at once with NullPointerException, so build can only find a module
      // missing when its setter was never called.
      if (affordabilityCalculatorModule == null) {
        throw new NullPointerException();
      }
      this.affordabilityCalculatorModule = affordabilityCalculatorModule;
      return this;
    }

    public Builder commonModule(ApplicationModule commonModule) {
      if (commonModule == null) {
        throw new NullPointerException();
      }
      this.commonModule = commonModule;
      return this;
    }
  }
}
