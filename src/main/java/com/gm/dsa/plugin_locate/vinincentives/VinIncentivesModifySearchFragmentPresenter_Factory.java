package com.gm.dsa.plugin_locate.vinincentives;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.Provider2;
import unnamed.Provider4;
import unnamed.TurboServiceLauncher;

/**
 * Builds a new presenter on each get(), pulling every dependency fresh from its provider.
 */
public final class VinIncentivesModifySearchFragmentPresenter_Factory implements Provider2<VinIncentivesModifySearchFragmentPresenter> {
    public final Provider4<VinIncentivesModifySearchFragmentPresenter.View> viewProvider;
    public final Provider4<EventBus> eventBusProvider;
    public final Provider4<TurboServiceLauncher> turboServiceHelperProvider;
    public final Provider4<AppPreferences> turboDatasourceProvider;
    public final Provider4<TurboConfiguration> turboConfigurationProvider;
    public final Provider4<Context> contextProvider;

    public VinIncentivesModifySearchFragmentPresenter_Factory(Provider4<VinIncentivesModifySearchFragmentPresenter.View> viewProvider,
                                                              Provider4<EventBus> eventBusProvider,
                                                              Provider4<TurboServiceLauncher> turboServiceHelperProvider,
                                                              Provider4<AppPreferences> turboDatasourceProvider,
                                                              Provider4<TurboConfiguration> turboConfigurationProvider,
                                                              Provider4<Context> contextProvider) {
        this.viewProvider = viewProvider;
        this.eventBusProvider = eventBusProvider;
        this.turboServiceHelperProvider = turboServiceHelperProvider;
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.turboConfigurationProvider = turboConfigurationProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public VinIncentivesModifySearchFragmentPresenter get() {
        // Arguments follow the constructor's order, so a change to that order has to be made here
        // and in newInstance together.
        return newInstance(viewProvider.get(), eventBusProvider.get(), turboServiceHelperProvider.get(),
                turboDatasourceProvider.get(), turboConfigurationProvider.get(), contextProvider.get());
    }

    public static VinIncentivesModifySearchFragmentPresenter_Factory create(
            Provider4<VinIncentivesModifySearchFragmentPresenter.View> viewProvider,
            Provider4<EventBus> eventBusProvider,
            Provider4<TurboServiceLauncher> turboServiceHelperProvider,
            Provider4<AppPreferences> turboDatasourceProvider,
            Provider4<TurboConfiguration> turboConfigurationProvider,
            Provider4<Context> contextProvider) {
        return new VinIncentivesModifySearchFragmentPresenter_Factory(viewProvider, eventBusProvider,
                turboServiceHelperProvider, turboDatasourceProvider, turboConfigurationProvider, contextProvider);
    }

    /**
     * Static entry point that builds a presenter from ready dependencies without going through
     * providers.
     */
    public static VinIncentivesModifySearchFragmentPresenter newInstance(VinIncentivesModifySearchFragmentPresenter.View view,
                                                                         EventBus eventBus, TurboServiceLauncher turboServiceHelper,
                                                                         AppPreferences turboDatasource,
                                                                         TurboConfiguration turboConfiguration, Context context) {
        return new VinIncentivesModifySearchFragmentPresenter(view, eventBus, turboServiceHelper,
                turboDatasource, turboConfiguration, context);
    }
}
