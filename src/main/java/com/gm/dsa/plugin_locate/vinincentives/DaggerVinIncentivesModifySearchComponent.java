/*
 * Assembles the dependencies of a VinIncentivesModifySearchFragment. Each provider is a
 * DoubleCheck around a factory, so an object is created on the first get() and that same object is
 * returned for as long as this component lives. ApplicationModule backs the preferences,
 * configuration, feedback manager, configuration manager, event bus and Context; ContextHolder
 * backs the TurboServiceLauncher; VinIncentivesModifySearchModule backs the view. inject fills the
 * fragment's fields, then hands it a newly constructed presenter. Build it through builder() after
 * giving all three modules.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.ApplicationModule;
import unnamed.ConfigurationManager;
import unnamed.ContextHolder;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.EventBusFactory;
import unnamed.ConfigurationManagerFactory;
import unnamed.ContextFactory;
import unnamed.FeedbackManagerFactory;
import unnamed.TurboConfigurationFactory;
import unnamed.ProvidedValueFactory;
import unnamed.AppPreferences;
import unnamed.TurboServiceLauncher;
import unnamed.TurboServiceLauncherProvider;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerVinIncentivesModifySearchComponent implements VinIncentivesModifySearchComponent {
  public Provider<TurboConfiguration> getTurboConfigurationProvider;

  public Provider<AppPreferences> getAppDatasourceProvider;

  public Provider<FeedbackManager> getFeedbackManagerProvider;

  public Provider<ConfigurationManager> getConfigurationManagerProvider;

  public Provider<Context> getContextProvider;

  public Provider<EventBus> eventBusProvider;

  public Provider<VinIncentivesModifySearchFragmentPresenter.View> viewProvider;

  public Provider<TurboServiceLauncher> turboServiceHelperProvider;

  public DaggerVinIncentivesModifySearchComponent(VinIncentivesModifySearchModule vinIncentivesModifySearchModuleParam, ContextHolder commonModelsModuleParam, ApplicationModule commonModuleParam) {

    initialize(vinIncentivesModifySearchModuleParam, commonModelsModuleParam, commonModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private VinIncentivesModifySearchFragmentPresenter getVinIncentivesModifySearchFragmentPresenter() {
    // Unlike the other incentive presenters, this one also receives TurboConfiguration. Because
    // the provider is cached, that is the same object injected into the fragment's
    // turboConfiguration field.
    return new VinIncentivesModifySearchFragmentPresenter(viewProvider.get(), eventBusProvider.get(), turboServiceHelperProvider.get(), getAppDatasourceProvider.get(), getTurboConfigurationProvider.get(), getContextProvider.get());
  }

  private void initialize(final VinIncentivesModifySearchModule vinIncentivesModifySearchModuleParam, final ContextHolder commonModelsModuleParam, final ApplicationModule commonModuleParam) {

    // Only the providers are set up here; the factories run lazily on the first get(), which
    // happens during inject.
    this.getAppDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(commonModuleParam));
    this.getTurboConfigurationProvider = DoubleCheck.provider(new TurboConfigurationFactory(commonModuleParam));
    this.getFeedbackManagerProvider = DoubleCheck.provider(new FeedbackManagerFactory(commonModuleParam));
    this.getConfigurationManagerProvider = DoubleCheck.provider(new ConfigurationManagerFactory(commonModuleParam));
    this.eventBusProvider = DoubleCheck.provider(new EventBusFactory(commonModuleParam));
    // The cached view is whatever the given module returns first, which ties this component to a
    // single fragment.
    this.viewProvider = DoubleCheck.provider(VinIncentivesModifySearchModule_ViewFactory.create(vinIncentivesModifySearchModuleParam));
    this.turboServiceHelperProvider = DoubleCheck.provider(new TurboServiceLauncherProvider(commonModelsModuleParam));
    this.getContextProvider = DoubleCheck.provider(new ContextFactory(commonModuleParam));

  }

  /**
   * The five plain fields are filled from the cached providers, and the presenter is passed in
   * through the members injector.
   */
  private VinIncentivesModifySearchFragment injectVinIncentivesModifySearchFragment(VinIncentivesModifySearchFragment instance) {
    instance.turboDatasource = getAppDatasourceProvider.get();
    instance.turboConfiguration = getTurboConfigurationProvider.get();
    instance.feedbackManager = getFeedbackManagerProvider.get();
    instance.configurationManager = getConfigurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    VinIncentivesModifySearchFragment_MembersInjector.injectVinIncentivesModifySearchFragmentPresenter(instance, getVinIncentivesModifySearchFragmentPresenter());
    return instance;
  }

  @Override
  public void inject(VinIncentivesModifySearchFragment turboFragment) {
    injectVinIncentivesModifySearchFragment(turboFragment);
  }

  public static final class Builder {
    public VinIncentivesModifySearchModule vinIncentivesModifySearchModule;

    public ContextHolder commonModelsModule;

    public ApplicationModule commonModule;

    public Builder() {
    }

    public VinIncentivesModifySearchComponent build() {
      // Each check throws IllegalStateException for a module that was never supplied, so all three
      // are needed before a component exists.
      Preconditions.checkBuilderRequirement(vinIncentivesModifySearchModule, VinIncentivesModifySearchModule.class);
      Preconditions.checkBuilderRequirement(commonModelsModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(commonModule, ApplicationModule.class);
      return new DaggerVinIncentivesModifySearchComponent(vinIncentivesModifySearchModule, commonModelsModule, commonModule);
    }

    public Builder vinIncentivesModifySearchModule(VinIncentivesModifySearchModule vinIncentivesModifySearchModule) {
      // Rejects null immediately with NullPointerException; an unset module is caught later by
      // build().
      if (vinIncentivesModifySearchModule == null) {
        throw new NullPointerException();
      }
      this.vinIncentivesModifySearchModule = vinIncentivesModifySearchModule;
      return this;
    }

    public Builder commonModelsModule(ContextHolder commonModelsModule) {
      if (commonModelsModule == null) {
        throw new NullPointerException();
      }
      this.commonModelsModule = commonModelsModule;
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
