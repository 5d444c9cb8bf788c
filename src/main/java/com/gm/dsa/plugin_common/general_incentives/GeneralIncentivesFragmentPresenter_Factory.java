/*
 * Builds GeneralIncentivesFragmentPresenter for Dagger from eleven providers, one for each
 * constructor argument. create stores the providers, and get reads each provider once per call and
 * passes the values to newInstance in constructor order. Nothing is cached here, so every get call
 * makes a new presenter, whose constructor loads the vehicle and may send a request.
 */
package com.gm.dsa.plugin_common.general_incentives;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.ContextMenuSupport;
import unnamed.TurboServiceLauncher;

import dagger.internal.Factory;

public final class GeneralIncentivesFragmentPresenter_Factory implements Factory<GeneralIncentivesFragmentPresenter> {
    /**
     * Each provider is read in get in the same order as the presenter's constructor parameters.
     */
    public final Provider<Context> contextProvider;
    public final Provider<GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView> viewProvider;
    public final Provider<AppPreferences> turboDatasourceProvider;
    public final Provider<TurboConfiguration> turboConfigurationProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<TurboServiceLauncher> turboServiceHelperProvider;
    public final Provider<String> yearProvider;
    public final Provider<String> divisionProvider;
    public final Provider<String> nameplateProvider;
    public final Provider<String> zipCodeProvider;
    public final Provider<ContextMenuSupport> menuSupportingProvider;

    /**
     * Only stores the providers; none is read until get is called.
     */
    public GeneralIncentivesFragmentPresenter_Factory(Provider<Context> contextProvider, Provider<GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView> viewProvider, Provider<AppPreferences> turboDatasourceProvider, Provider<TurboConfiguration> turboConfigurationProvider, Provider<EventBus> eventBusProvider, Provider<TurboServiceLauncher> turboServiceHelperProvider, Provider<String> yearProvider, Provider<String> divisionProvider, Provider<String> nameplateProvider, Provider<String> zipCodeProvider, Provider<ContextMenuSupport> menuSupportingProvider) {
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
        // Every call reads all providers again and builds a new presenter.
        return newInstance(contextProvider.get(), viewProvider.get(), turboDatasourceProvider.get(), turboConfigurationProvider.get(), eventBusProvider.get(), turboServiceHelperProvider.get(), yearProvider.get(), divisionProvider.get(), nameplateProvider.get(), zipCodeProvider.get(), menuSupportingProvider.get());
    }

    /**
     * Static entry point that wraps the providers in a new factory.
     */
    public static GeneralIncentivesFragmentPresenter_Factory create(Provider<Context> contextProvider, Provider<GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView> viewProvider, Provider<AppPreferences> turboDatasourceProvider, Provider<TurboConfiguration> turboConfigurationProvider, Provider<EventBus> eventBusProvider, Provider<TurboServiceLauncher> turboServiceHelperProvider, Provider<String> yearProvider, Provider<String> divisionProvider, Provider<String> nameplateProvider, Provider<String> zipCodeProvider, Provider<ContextMenuSupport> menuSupportingProvider) {
        return new GeneralIncentivesFragmentPresenter_Factory(contextProvider, viewProvider, turboDatasourceProvider, turboConfigurationProvider, eventBusProvider, turboServiceHelperProvider, yearProvider, divisionProvider, nameplateProvider, zipCodeProvider, menuSupportingProvider);
    }

    public static GeneralIncentivesFragmentPresenter newInstance(Context context, Object view, AppPreferences appPreferences, TurboConfiguration turboConfiguration, EventBus eventBus, TurboServiceLauncher turboServiceHelper, String year, String division, String nameplate, String zipCode, ContextMenuSupport menuSupporting) {
        // The view comes in as Object and is cast here, so it must implement
        // GeneralIncentivesFragmentView or a ClassCastException is thrown.
        return new GeneralIncentivesFragmentPresenter(context, (GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView) view, appPreferences, turboConfiguration, eventBus, turboServiceHelper, year, division, nameplate, zipCode, menuSupporting);
    }
}
