/*
 * Dagger factory that builds the modify-search presenter from six providers, one per constructor
 * argument. create stores the providers. get asks each provider for a value and passes the values,
 * in constructor order, to newInstance, which calls the constructor directly.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.TurboServiceLauncher;

import dagger.internal.Factory;

/**
 * Each get call builds a new presenter, so cached inventory statuses and delivery types are not
 * shared between the instances it returns.
 */
public final class VinIncentivesModifySearchFragmentPresenter_Factory implements Factory<VinIncentivesModifySearchFragmentPresenter> {
    public final Provider<VinIncentivesModifySearchFragmentPresenter.View> viewProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<TurboServiceLauncher> turboServiceHelperProvider;
    public final Provider<AppPreferences> turboDatasourceProvider;
    public final Provider<TurboConfiguration> turboConfigurationProvider;
    public final Provider<Context> contextProvider;

    /**
     * Only stores the providers; no value is requested until get is called.
     */
    public VinIncentivesModifySearchFragmentPresenter_Factory(Provider<VinIncentivesModifySearchFragmentPresenter.View> viewProvider,
                                                              Provider<EventBus> eventBusProvider,
                                                              Provider<TurboServiceLauncher> turboServiceHelperProvider,
                                                              Provider<AppPreferences> turboDatasourceProvider,
                                                              Provider<TurboConfiguration> turboConfigurationProvider,
                                                              Provider<Context> contextProvider) {
        this.viewProvider = viewProvider;
        this.eventBusProvider = eventBusProvider;
        this.turboServiceHelperProvider = turboServiceHelperProvider;
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.turboConfigurationProvider = turboConfigurationProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public VinIncentivesModifySearchFragmentPresenter get() {
        // Values are requested in the order of the presenter constructor's parameters: view, bus,
        // service launcher, preferences, configuration, context.
        return newInstance(viewProvider.get(), eventBusProvider.get(), turboServiceHelperProvider.get(),
                turboDatasourceProvider.get(), turboConfigurationProvider.get(), contextProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static VinIncentivesModifySearchFragmentPresenter_Factory create(
            Provider<VinIncentivesModifySearchFragmentPresenter.View> viewProvider,
            Provider<EventBus> eventBusProvider,
            Provider<TurboServiceLauncher> turboServiceHelperProvider,
            Provider<AppPreferences> turboDatasourceProvider,
            Provider<TurboConfiguration> turboConfigurationProvider,
            Provider<Context> contextProvider) {
        return new VinIncentivesModifySearchFragmentPresenter_Factory(viewProvider, eventBusProvider,
                turboServiceHelperProvider, turboDatasourceProvider, turboConfigurationProvider, contextProvider);
    }

    /**
     * Builds the presenter from ready values without going through any provider; get relies on it.
     */
    public static VinIncentivesModifySearchFragmentPresenter newInstance(VinIncentivesModifySearchFragmentPresenter.View view,
                                                                         EventBus eventBus, TurboServiceLauncher turboServiceHelper,
                                                                         AppPreferences turboDatasource,
                                                                         TurboConfiguration turboConfiguration, Context context) {
        return new VinIncentivesModifySearchFragmentPresenter(view, eventBus, turboServiceHelper,
                turboDatasource, turboConfiguration, context);
    }
}
