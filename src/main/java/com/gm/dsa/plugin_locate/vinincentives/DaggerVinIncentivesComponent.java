/*
 * Supplies a VinIncentivesFragment with its collaborators and its presenter. Construction only
 * wraps each factory in DoubleCheck; every dependency is then made on its first get() and kept for
 * this component's lifetime. The shared ApplicationModule provides preferences, configuration,
 * feedback, configuration manager, event bus and Context; ContextHolder provides the service
 * launcher; VinIncentivesModule provides the presenter's view. Calling inject sets the fragment's
 * fields and then gives it a freshly built presenter. Obtain an instance through builder() with
 * all three modules set.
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

public final class DaggerVinIncentivesComponent implements VinIncentivesComponent {
  public Provider<TurboConfiguration> getTurboConfigurationProvider;

  public Provider<AppPreferences> getAppDatasourceProvider;

  public Provider<FeedbackManager> getFeedbackManagerProvider;

  public Provider<ConfigurationManager> getConfigurationManagerProvider;

  public Provider<Context> getContextProvider;

  public Provider<EventBus> eventBusProvider;

  public Provider<VinIncentivesFragmentPresenter.View> viewProvider;

  public Provider<TurboServiceLauncher> turboServiceHelperProvider;

  public DaggerVinIncentivesComponent(VinIncentivesModule vinIncentivesModuleParam, ContextHolder commonModelsModuleParam, ApplicationModule commonModuleParam) {

    initialize(vinIncentivesModuleParam, commonModelsModuleParam, commonModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private VinIncentivesFragmentPresenter getVinIncentivesFragmentPresenter() {
    // Each call makes a new presenter, yet all five arguments come from cached providers, so the
    // presenter's preferences are the same object placed in the fragment's turboDatasource field.
    return new VinIncentivesFragmentPresenter(viewProvider.get(), eventBusProvider.get(), turboServiceHelperProvider.get(), getAppDatasourceProvider.get(), getContextProvider.get());
  }

  private void initialize(final VinIncentivesModule vinIncentivesModuleParam, final ContextHolder commonModelsModuleParam, final ApplicationModule commonModuleParam) {

    // Assigning the providers creates no objects yet, because each factory runs only on the first
    // get().
    this.getAppDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(commonModuleParam));
    this.getTurboConfigurationProvider = DoubleCheck.provider(new TurboConfigurationFactory(commonModuleParam));
    this.getFeedbackManagerProvider = DoubleCheck.provider(new FeedbackManagerFactory(commonModuleParam));
    this.getConfigurationManagerProvider = DoubleCheck.provider(new ConfigurationManagerFactory(commonModuleParam));
    this.eventBusProvider = DoubleCheck.provider(new EventBusFactory(commonModuleParam));
    // Once cached, the view stays the one from the module passed in, so a component should serve
    // only the fragment that the module wraps.
    this.viewProvider = DoubleCheck.provider(VinIncentivesModule_ViewFactory.create(vinIncentivesModuleParam));
    this.turboServiceHelperProvider = DoubleCheck.provider(new TurboServiceLauncherProvider(commonModelsModuleParam));
    this.getContextProvider = DoubleCheck.provider(new ContextFactory(commonModuleParam));

  }

  private VinIncentivesFragment injectVinIncentivesFragment(VinIncentivesFragment instance) {
    instance.turboDatasource = getAppDatasourceProvider.get();
    instance.turboConfiguration = getTurboConfigurationProvider.get();
    instance.feedbackManager = getFeedbackManagerProvider.get();
    instance.configurationManager = getConfigurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    VinIncentivesFragment_MembersInjector.injectVinIncentivesFragmentPresenter(instance, getVinIncentivesFragmentPresenter());
    return instance;
  }

  @Override
  public void inject(VinIncentivesFragment turboFragment) {
    injectVinIncentivesFragment(turboFragment);
  }

  public static final class Builder {
    public VinIncentivesModule vinIncentivesModule;

    public ContextHolder commonModelsModule;

    public ApplicationModule commonModule;

    public Builder() {
    }

    public VinIncentivesComponent build() {
      // Throws IllegalStateException if a module setter was never called, so a partly configured
      // builder cannot produce a component.
      Preconditions.checkBuilderRequirement(vinIncentivesModule, VinIncentivesModule.class);
      Preconditions.checkBuilderRequirement(commonModelsModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(commonModule, ApplicationModule.class);
      return new DaggerVinIncentivesComponent(vinIncentivesModule, commonModelsModule, commonModule);
    }

    public Builder vinIncentivesModule(VinIncentivesModule vinIncentivesModule) {
      // Fails fast on null, leaving build() to detect only modules that were never set.
      if (vinIncentivesModule == null) {
        throw new NullPointerException();
      }
      this.vinIncentivesModule = vinIncentivesModule;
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
