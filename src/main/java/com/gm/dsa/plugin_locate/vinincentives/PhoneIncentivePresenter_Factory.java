/*
 * Builds PhoneIncentivePresenter objects for Dagger from five providers. create() wraps the
 * providers in a factory, and each get() pulls one value from every provider and hands them to
 * newInstance(), which calls the presenter's constructor. Nothing is cached, so every get() yields
 * a new presenter. That presenter reads the current user and VIN details from the AppPreferences
 * it receives at that moment.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import android.content.Context;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.TurboServiceLauncher;

import dagger.internal.Factory;

public final class PhoneIncentivePresenter_Factory implements Factory<PhoneIncentivePresenter> {
    /**
     * Providers are only queried inside get(), so their values are resolved when a presenter is
     * built, not when the factory is made.
     */
    public final Provider<PhoneIncentivePresenter.PhoneIncentivesView> viewProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<TurboServiceLauncher> turboServiceHelperProvider;
    public final Provider<AppPreferences> turboDatasourceProvider;
    public final Provider<Context> contextProvider;

    public PhoneIncentivePresenter_Factory(Provider<PhoneIncentivePresenter.PhoneIncentivesView>
                                                   viewProvider,
                                           Provider<EventBus> eventBusProvider,
                                           Provider<TurboServiceLauncher>
                                                   turboServiceHelperProvider,
                                           Provider<AppPreferences>
                                                   turboDatasourceProvider,
                                           Provider<Context> contextProvider) {
        this.viewProvider = viewProvider;
        this.eventBusProvider = eventBusProvider;
        this.turboServiceHelperProvider = turboServiceHelperProvider;
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Only stores the providers; no presenter is built until get() is called.
     */
    public static PhoneIncentivePresenter_Factory create(Provider<PhoneIncentivePresenter
            .PhoneIncentivesView> viewProvider,
                                                         Provider<EventBus> eventBusProvider,
                                                         Provider<TurboServiceLauncher>
                                                                 turboServiceHelperProvider,
                                                         Provider<AppPreferences>
                                                                 turboDatasourceProvider,
                                                         Provider<Context> contextProvider) {
        return new PhoneIncentivePresenter_Factory(viewProvider, eventBusProvider,
                turboServiceHelperProvider, turboDatasourceProvider, contextProvider);
    }

    /**
     * The presenter's constructor runs here. It reads the current user and VIN details from the
     * preferences and uses an empty recall array when none are stored. It also loads two feedback
     * titles through the context, so the context must be able to resolve string resources.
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
        // The arguments follow the presenter constructor's order: view, event bus, service
        // launcher, preferences, context.
        return newInstance(viewProvider.get(), eventBusProvider.get(),
                turboServiceHelperProvider.get(), turboDatasourceProvider.get(),
                contextProvider.get());
    }
}
