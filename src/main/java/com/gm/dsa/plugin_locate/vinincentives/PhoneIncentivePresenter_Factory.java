package com.gm.dsa.plugin_locate.vinincentives;

import android.content.Context;

import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.Provider2;
import unnamed.Provider4;
import unnamed.TurboServiceLauncher;

/**
 * Builds a new presenter on every get call from the five providers, which are read in constructor
 * order.
 */
public final class PhoneIncentivePresenter_Factory implements Provider2<PhoneIncentivePresenter> {
    public final Provider4<PhoneIncentivePresenter.PhoneIncentivesView> viewProvider;
    public final Provider4<EventBus> eventBusProvider;
    public final Provider4<TurboServiceLauncher> turboServiceHelperProvider;
    public final Provider4<AppPreferences> turboDatasourceProvider;
    public final Provider4<Context> contextProvider;

    /**
     * Keeps the providers without calling them; nothing is built until get is called.
     */
    public PhoneIncentivePresenter_Factory(Provider4<PhoneIncentivePresenter.PhoneIncentivesView>
                                                   viewProvider,
                                           Provider4<EventBus> eventBusProvider,
                                           Provider4<TurboServiceLauncher>
                                                   turboServiceHelperProvider,
                                           Provider4<AppPreferences>
                                                   turboDatasourceProvider,
                                           Provider4<Context> contextProvider) {
        this.viewProvider = viewProvider;
        this.eventBusProvider = eventBusProvider;
        this.turboServiceHelperProvider = turboServiceHelperProvider;
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point that wraps the five providers in a new factory.
     */
    public static PhoneIncentivePresenter_Factory create(Provider4<PhoneIncentivePresenter
            .PhoneIncentivesView> viewProvider,
                                                         Provider4<EventBus> eventBusProvider,
                                                         Provider4<TurboServiceLauncher>
                                                                 turboServiceHelperProvider,
                                                         Provider4<AppPreferences>
                                                                 turboDatasourceProvider,
                                                         Provider4<Context> contextProvider) {
        return new PhoneIncentivePresenter_Factory(viewProvider, eventBusProvider,
                turboServiceHelperProvider, turboDatasourceProvider, contextProvider);
    }

    /**
     * Builds a presenter straight from its dependencies, with no providers involved.
     */
    public static PhoneIncentivePresenter newInstance(PhoneIncentivePresenter.PhoneIncentivesView
                                                              view,
                                                      EventBus eventBus,
                                                      TurboServiceLauncher turboServiceHelper,
                                                      AppPreferences turboDatasource,
                                                      Context context) {
        return new PhoneIncentivePresenter(view, eventBus, turboServiceHelper, turboDatasource,
                context);
    }

    @Override
    public PhoneIncentivePresenter get() {
        // Each provider is read once per presenter, in the order the presenter constructor takes
        // them.
        return newInstance(viewProvider.get(), eventBusProvider.get(),
                turboServiceHelperProvider.get(), turboDatasourceProvider.get(),
                contextProvider.get());
    }
}
