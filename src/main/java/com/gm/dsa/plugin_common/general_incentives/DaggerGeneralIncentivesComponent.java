/*
 * Wires the general-incentives screen. initialize turns the two modules into providers, each
 * wrapped in DoubleCheck so its first instance is cached and reused for the life of this
 * component. inject then writes shared services into the fragment's fields and hands it a
 * presenter built from the same cached providers. A component comes only from Builder, which needs
 * both modules set before build. Every provider is created in the constructor, so all of them are
 * ready before any inject call.
 */
package com.gm.dsa.plugin_common.general_incentives;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.ApplicationComponentModule;
import unnamed.ConfigurationManager;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.ContextMenuSupport;
import unnamed.ObservableWrapperE;
import unnamed.ObservableWrapperG;
import unnamed.ObservableWrapperH;
import unnamed.ObservableWrapperI;
import unnamed.ObservableWrapperJ;
import unnamed.ProviderFactory;
import unnamed.ProviderModule;
import unnamed.TurboServiceLauncher;
import unnamed.AppPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerGeneralIncentivesComponent implements GeneralIncentivesComponent {
  /**
   * Supplies the presenter's view from GeneralIncentivesModule; like every provider here it
   * returns one cached instance.
   */
  public Provider<GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView> viewProvider;

  public Provider<TurboServiceLauncher> appServiceHelperProvider;

  public Provider<AppPreferences> getAppDatasourceProvider;

  public Provider<Context> getContextProvider;

  public Provider<String> getYearProvider;

  public Provider<String> getDivisionProvider;

  public Provider<String> getNameplateProvider;

  public Provider<String> getZipCodeProvider;

  public Provider<ContextMenuSupport> getMenuSupportingProvider;

  public Provider<TurboConfiguration> getTurboConfigurationProvider;

  public Provider<EventBus> eventBusProvider;

  /**
   * Used only for the fragment's own field; the presenter is built without it, as it is without
   * the configuration manager below.
   */
  public Provider<FeedbackManager> getFeedbackManagerProvider;

  public Provider<ConfigurationManager> getConfigurationManagerProvider;

  private DaggerGeneralIncentivesComponent(GeneralIncentivesModule generalIncentivesModule,
      ApplicationComponentModule commonModule) {
    initialize(generalIncentivesModule, commonModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GeneralIncentivesModule generalIncentivesModule,
      final ApplicationComponentModule commonModule) {

    // The first six providers come from the application module and give app-wide services. The
    // rest come from the general-incentives module and give screen values such as year, division,
    // nameplate and zip code.
    this.getAppDatasourceProvider =
        DoubleCheck.provider(new ProviderModule(commonModule));

    this.getTurboConfigurationProvider =
        DoubleCheck.provider(new ObservableWrapperJ(commonModule));

    this.getFeedbackManagerProvider =
        DoubleCheck.provider(new ObservableWrapperI(commonModule));

    this.getConfigurationManagerProvider =
        DoubleCheck.provider(new ObservableWrapperG(commonModule));

    this.eventBusProvider =
        DoubleCheck.provider(new ObservableWrapperE(commonModule));

    this.getContextProvider =
        DoubleCheck.provider(new ObservableWrapperH(commonModule));

    this.viewProvider =
        DoubleCheck.provider(
            GeneralIncentivesModule_ViewFactory.create(generalIncentivesModule));

    this.appServiceHelperProvider =
        DoubleCheck.provider(
            GeneralIncentivesModule_AppServiceHelperFactory.create(generalIncentivesModule));

    this.getYearProvider =
        DoubleCheck.provider(GeneralIncentivesModule_GetYearFactory.create(generalIncentivesModule));

    this.getDivisionProvider =
        DoubleCheck.provider(
            GeneralIncentivesModule_GetDivisionFactory.create(generalIncentivesModule));

    this.getNameplateProvider =
        DoubleCheck.provider(
            GeneralIncentivesModule_GetNameplateFactory.create(generalIncentivesModule));

    this.getZipCodeProvider =
        DoubleCheck.provider(
            GeneralIncentivesModule_GetZipCodeFactory.create(generalIncentivesModule));

    this.getMenuSupportingProvider =
        DoubleCheck.provider(
            GeneralIncentivesModule_GetMenuSupportingFactory.create(generalIncentivesModule));
  }

  @Override
  public void inject(GeneralIncentivesFragment fragment) {
    // Each call fills the fragment and builds a new presenter, but the services inside it are the
    // same cached instances on every call.
    injectGeneralIncentivesFragment(fragment);
  }

  /**
   * Argument order must match the presenter's constructor: the four String values go in as year,
   * division, nameplate and zip code, so swapping two of them still compiles but mixes them up.
   */
  private GeneralIncentivesFragmentPresenter getGeneralIncentivesFragmentPresenter() {
    return new GeneralIncentivesFragmentPresenter(
        getContextProvider.get(),
        viewProvider.get(),
        getAppDatasourceProvider.get(),
        getTurboConfigurationProvider.get(),
        eventBusProvider.get(),
        appServiceHelperProvider.get(),
        getYearProvider.get(),
        getDivisionProvider.get(),
        getNameplateProvider.get(),
        getZipCodeProvider.get(),
        getMenuSupportingProvider.get());
  }

  private GeneralIncentivesFragment injectGeneralIncentivesFragment(
      GeneralIncentivesFragment instance) {
    // The plain fields are set first, so the fragment already holds its data source,
    // configuration, feedback manager, configuration manager and event bus when the presenter is
    // injected.
    instance.turboDatasource = getAppDatasourceProvider.get();
    instance.turboConfiguration = getTurboConfigurationProvider.get();
    instance.feedbackManager = getFeedbackManagerProvider.get();
    instance.configurationManager = getConfigurationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    GeneralIncentivesFragment_MembersInjector.injectPresenter(
        instance, getGeneralIncentivesFragmentPresenter());
    return instance;
  }

  public static final class Builder {
    /**
     * Stays null until its setter is called; build rejects a module that was never set.
     */
    public GeneralIncentivesModule generalIncentivesModule;

    public ApplicationComponentModule commonModule;

    private Builder() {}

    /**
     * Both modules must be set before build(); checkBuilderRequirement checks them before the component is
     * constructed.
     */
    public GeneralIncentivesComponent build() {
      Preconditions.checkBuilderRequirement(generalIncentivesModule, GeneralIncentivesModule.class);
      Preconditions.checkBuilderRequirement(commonModule, ApplicationComponentModule.class);
      return new DaggerGeneralIncentivesComponent(generalIncentivesModule, commonModule);
    }

    public Builder generalIncentivesModule(GeneralIncentivesModule generalIncentivesModule) {
      // Null is rejected here, so a set module is never null; build then catches modules that were
      // never set at all.
      if (generalIncentivesModule == null) {
        throw new NullPointerException();
      }
      this.generalIncentivesModule = generalIncentivesModule;
      return this;
    }

    public Builder commonModule(ApplicationComponentModule commonModule) {
      if (commonModule == null) {
        throw new NullPointerException();
      }
      this.commonModule = commonModule;
      return this;
    }
  }
}
