package com.gm.dsa.plugin_common.payment_estimator.lease;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.AppPreferences;
import unnamed.ApplicationModule;
import unnamed.ConfigurationManager;
import unnamed.DaggerHelper;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.ObservableWrapperConfigurationManager;
import unnamed.ObservableWrapperContext;
import unnamed.ObservableWrapperEventBus;
import unnamed.ObservableWrapperFeedbackManager;
import unnamed.ObservableWrapperTurboConfiguration;
import unnamed.Provider4;
import unnamed.ProvidedValueFactory;
import unnamed.TurboServiceLauncher;

import dagger.internal.Preconditions;

/**
 * Wires the lease tab: shared services come from ApplicationModule, the view and service launcher
 * from LeaseCalculatorModule.
 */
public final class DaggerLeaseCalculatorComponent implements LeaseCalculatorComponent {
  public Provider4<AppPreferences> getAppDatasourceProvider;

  public Provider4<TurboConfiguration> getTurboConfigurationProvider;

  public Provider4<FeedbackManager> getFeedbackManagerProvider;

  public Provider4<ConfigurationManager> getConfigurationManagerProvider;

  public Provider4<EventBus> eventBusProvider;

  public Provider4<Context> getContextProvider;

  public Provider4<LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView> viewProvider;

  public Provider4<TurboServiceLauncher> appServiceHelperProvider;

  public DaggerLeaseCalculatorComponent(LeaseCalculatorModule leaseCalculatorModuleParam, ApplicationModule commonModuleParam) {
    initialize(leaseCalculatorModuleParam, commonModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is built on every call, so each injection gets its own instance.
   */
  private LeaseCalculatorFragmentTabPresenter getLeaseCalculatorFragmentTabPresenter() {
    return new LeaseCalculatorFragmentTabPresenter(getContextProvider.get(), viewProvider.get(), getAppDatasourceProvider.get(), eventBusProvider.get(), appServiceHelperProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LeaseCalculatorModule leaseCalculatorModuleParam, final ApplicationModule commonModuleParam) {
    // Every binding goes through DaggerHelper.provider, so each factory runs under whatever
    // caching that wrapper applies.
    this.getAppDatasourceProvider = DaggerHelper.provider(new ProvidedValueFactory(commonModuleParam));
    this.getTurboConfigurationProvider = DaggerHelper.provider(new ObservableWrapperTurboConfiguration(commonModuleParam));
    this.getFeedbackManagerProvider = DaggerHelper.provider(new ObservableWrapperFeedbackManager(commonModuleParam));
    this.getConfigurationManagerProvider = DaggerHelper.provider(new ObservableWrapperConfigurationManager(commonModuleParam));
    this.eventBusProvider = DaggerHelper.provider(new ObservableWrapperEventBus(commonModuleParam));
    this.getContextProvider = DaggerHelper.provider(new ObservableWrapperContext(commonModuleParam));
    // The view binding resolves to the fragment held by the module.
    this.viewProvider = DaggerHelper.provider(LeaseCalculatorModule_ViewFactory.create(leaseCalculatorModuleParam));
    this.appServiceHelperProvider = DaggerHelper.provider(LeaseCalculatorModule_AppServiceHelperFactory.create(leaseCalculatorModuleParam));
  }

  /**
   * Field services are set before the presenter is built, and that presenter receives the same
   * event bus provider's value.
   */
  private LeaseCalculatorTabFragment injectLeaseCalculatorTabFragment(LeaseCalculatorTabFragment instance) {
    instance.turboDatasource = getAppDatasourceProvider.get();
    instance.turboConfiguration = getTurboConfigurationProvider.get();
    instance.feedbackManager = getFeedbackManagerProvider.get();
    instance.configurationManager = getConfigurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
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
     * Both modules are required; build fails if either setter was never called.
     */
    public LeaseCalculatorComponent build() {
      Preconditions.checkBuilderRequirement(leaseCalculatorModule, LeaseCalculatorModule.class);
      Preconditions.checkBuilderRequirement(commonModule, ApplicationModule.class);
      return new DaggerLeaseCalculatorComponent(leaseCalculatorModule, commonModule);
    }

    public Builder leaseCalculatorModule(LeaseCalculatorModule leaseCalculatorModule) {
      // Rejects null at once instead of leaving it to fail later in build.
      if (leaseCalculatorModule == null) {
        throw new NullPointerException();
      }
      this.leaseCalculatorModule = leaseCalculatorModule;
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
