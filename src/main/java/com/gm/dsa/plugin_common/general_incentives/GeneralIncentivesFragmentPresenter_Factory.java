package com.gm.dsa.plugin_common.general_incentives;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.ContextMenuSupport;
import unnamed.Provider2;
import unnamed.Provider4;
import unnamed.TurboServiceLauncher;

/**
 * Provider for the presenter that builds a new instance on each get call, taking every argument
 * from its provider at that moment.
 */
public final class GeneralIncentivesFragmentPresenter_Factory implements Provider2<GeneralIncentivesFragmentPresenter> {
    public final Provider4<Context> contextProvider;
    public final Provider4<GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView> viewProvider;
    public final Provider4<AppPreferences> turboDatasourceProvider;
    public final Provider4<TurboConfiguration> turboConfigurationProvider;
    public final Provider4<EventBus> eventBusProvider;
    public final Provider4<TurboServiceLauncher> turboServiceHelperProvider;
    public final Provider4<String> yearProvider;
    public final Provider4<String> divisionProvider;
    public final Provider4<String> nameplateProvider;
    public final Provider4<String> zipCodeProvider;
    public final Provider4<ContextMenuSupport> menuSupportingProvider;

    public GeneralIncentivesFragmentPresenter_Factory(Provider4<Context> contextProvider, Provider4<GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView> viewProvider, Provider4<AppPreferences> turboDatasourceProvider, Provider4<TurboConfiguration> turboConfigurationProvider, Provider4<EventBus> eventBusProvider, Provider4<TurboServiceLauncher> turboServiceHelperProvider, Provider4<String> yearProvider, Provider4<String> divisionProvider, Provider4<String> nameplateProvider, Provider4<String> zipCodeProvider, Provider4<ContextMenuSupport> menuSupportingProvider) {
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.turboConfigurationProvider = turboConfigurationProvider;
        this.eventBusProvider = eventBusProvider;
        this.turboServiceHelperProvider = turboServiceHelperProvider;
        this.yearProvider = yearProvider;
        this.divisionProvider = divisionProvider;
        this.nameplateProvider = nameplateProvider;
        this.zipCodeProvider = zipCodeProvider;
        this.menuSupportingProvider = menuSupportingProvider;
    }

    @Override()
    public GeneralIncentivesFragmentPresenter get() {
        return newInstance(contextProvider.get(), viewProvider.get(), turboDatasourceProvider.get(), turboConfigurationProvider.get(), eventBusProvider.get(), turboServiceHelperProvider.get(), yearProvider.get(), divisionProvider.get(), nameplateProvider.get(), zipCodeProvider.get(), menuSupportingProvider.get());
    }

    public static GeneralIncentivesFragmentPresenter_Factory create(Provider4<Context> contextProvider, Provider4<GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView> viewProvider, Provider4<AppPreferences> turboDatasourceProvider, Provider4<TurboConfiguration> turboConfigurationProvider, Provider4<EventBus> eventBusProvider, Provider4<TurboServiceLauncher> turboServiceHelperProvider, Provider4<String> yearProvider, Provider4<String> divisionProvider, Provider4<String> nameplateProvider, Provider4<String> zipCodeProvider, Provider4<ContextMenuSupport> menuSupportingProvider) {
        return new GeneralIncentivesFragmentPresenter_Factory(contextProvider, viewProvider, turboDatasourceProvider, turboConfigurationProvider, eventBusProvider, turboServiceHelperProvider, yearProvider, divisionProvider, nameplateProvider, zipCodeProvider, menuSupportingProvider);
    }

    /**
     * view is typed as Object and cast here; anything that is not a GeneralIncentivesFragmentView
     * throws ClassCastException.
     */
    public static GeneralIncentivesFragmentPresenter newInstance(Context context, Object view, AppPreferences appPreferences, TurboConfiguration turboConfiguration, EventBus eventBus, TurboServiceLauncher turboServiceHelper, String year, String division, String nameplate, String zipCode, ContextMenuSupport menuSupporting) {
        return new GeneralIncentivesFragmentPresenter(context, (GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView) view, appPreferences, turboConfiguration, eventBus, turboServiceHelper, year, division, nameplate, zipCode, menuSupporting);
    }
}
