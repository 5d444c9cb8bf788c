/*
 * Builds the dependencies for a LeaseCalculatorTabFragment. The Builder collects a
 * LeaseCalculatorModule and an ApplicationModule, and build rejects a missing module. The
 * constructor then runs initialize, which wraps every binding factory in DoubleCheck.provider, so
 * each binding yields one instance per component. inject assigns the fragment's five service
 * fields and then gives it a newly built presenter that draws on the same cached providers.
 */
package com.gm.dsa.plugin_common.payment_estimator.lease;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.AppPreferences;
import unnamed.ApplicationModule;
import unnamed.ConfigurationManager;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.ObservableWrapperConfigurationManager;
import unnamed.ObservableWrapperContext;
import unnamed.ObservableWrapperEventBus;
import unnamed.ObservableWrapperFeedbackManager;
import unnamed.ObservableWrapperTurboConfiguration;
import unnamed.ProvidedValueFactory;
import unnamed.TurboServiceLauncher;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerLeaseCalculatorComponent implements LeaseCalculatorComponent {
  /**
   * Holds the AppPreferences binding; the fragment and the presenter both read it, so they receive
   * the same instance from one component.
   */
  public Provider<AppPreferences> getAppDatasourceProvider;

  public Provider<TurboConfiguration> getTurboConfigurationProvider;

  public Provider<FeedbackManager> getFeedbackManagerProvider;

  public Provider<ConfigurationManager> getConfigurationManagerProvider;

  public Provider<EventBus> eventBusProvider;

  public Provider<Context> getContextProvider;

  /**
   * Cached binding for the tab view; the module returns the fragment itself, so the presenter's
   * view is the fragment being injected.
   */
  public Provider<LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView> viewProvider;

  public Provider<TurboServiceLauncher> appServiceHelperProvider;

  /**
   * initialize must run before any provider field is read, because every provider field stays null
   * until it does.
   */
  public DaggerLeaseCalculatorComponent(LeaseCalculatorModule leaseCalculatorModuleParam, ApplicationModule commonModuleParam) {
    initialize(leaseCalculatorModuleParam, commonModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call constructs a new presenter, while its five arguments come from the
   * DoubleCheck providers and are therefore shared by every presenter this component creates.
   */
  private LeaseCalculatorFragmentTabPresenter getLeaseCalculatorFragmentTabPresenter() {
    return new LeaseCalculatorFragmentTabPresenter(getContextProvider.get(), viewProvider.get(), getAppDatasourceProvider.get(), eventBusProvider.get(), appServiceHelperProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LeaseCalculatorModule leaseCalculatorModuleParam, final ApplicationModule commonModuleParam) {
    // Every binding goes through DoubleCheck.provider, so each factory runs under whatever
    // caching that wrapper applies.
    this.getAppDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(commonModuleParam));
    this.getTurboConfigurationProvider = DoubleCheck.provider(new ObservableWrapperTurboConfiguration(commonModuleParam));
    this.getFeedbackManagerProvider = DoubleCheck.provider(new ObservableWrapperFeedbackManager(commonModuleParam));
    this.getConfigurationManagerProvider = DoubleCheck.provider(new ObservableWrapperConfigurationManager(commonModuleParam));
    this.eventBusProvider = DoubleCheck.provider(new ObservableWrapperEventBus(commonModuleParam));
    this.getContextProvider = DoubleCheck.provider(new ObservableWrapperContext(commonModuleParam));
    this.viewProvider = DoubleCheck.provider(LeaseCalculatorModule_ViewFactory.create(leaseCalculatorModuleParam));
    this.appServiceHelperProvider = DoubleCheck.provider(LeaseCalculatorModule_AppServiceHelperFactory.create(leaseCalculatorModuleParam));
  }

  /**
   * The service fields are assigned before the presenter, so by the time the fragment holds its
   * presenter, the services it reads are already set.
   */
  private LeaseCalculatorTabFragment injectLeaseCalculatorTabFragment(LeaseCalculatorTabFragment instance) {
    instance.turboDatasource = getAppDatasourceProvider.get();
    instance.turboConfiguration = getTurboConfigurationProvider.get();
    instance.feedbackManager = getFeedbackManagerProvider.get();
    instance.configurationManager = getConfigurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    // The presenter goes through the generated injector's static helper rather than a direct field
    // write, unlike the five fields above.
    LeaseCalculatorTabFragment_MembersInjector.injectPresenter(instance, getLeaseCalculatorFragmentTabPresenter());
    return instance;
  }

  @Override
  public void inject(LeaseCalculatorTabFragment fragment) {
    injectLeaseCalculatorTabFragment(fragment);
  }

  public static final class Builder {
    public LeaseCalculatorModule leaseCalculatorModule;

    public ApplicationModule commonModule;

    public Builder() {
    }

    /**
     * Fails if either module setter was never called, so a component is never created with a null
     * module.
     */
    public LeaseCalculatorComponent build() {
      Preconditions.checkBuilderRequirement(leaseCalculatorModule, LeaseCalculatorModule.class);
      Preconditions.checkBuilderRequirement(commonModule, ApplicationModule.class);
      return new DaggerLeaseCalculatorComponent(leaseCalculatorModule, commonModule);
    }

    /**
     * Null is rejected here at once, so build can only meet a null module when this setter was
     * skipped.
     */
    public Builder leaseCalculatorModule(LeaseCalculatorModule leaseCalculatorModule) {
      if (leaseCalculatorModule == null) {
        throw new NullPointerException();
      }
      this.leaseCalculatorModule = leaseCalculatorModule;
      return this;
    }

    /**
     * Same null rule as leaseCalculatorModule: a null argument throws at once instead of surfacing
     * later in build.
     */
    public Builder commonModule(ApplicationModule commonModule) {
      if (commonModule == null) {
        throw new NullPointerException();
      }
      this.commonModule = commonModule;
      return this;
    }
  }
}
