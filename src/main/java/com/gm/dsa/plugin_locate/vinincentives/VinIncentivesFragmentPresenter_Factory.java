/*
 * A Dagger Factory that builds a VinIncentivesFragmentPresenter from five providers. Each get()
 * call takes one value from every provider and passes them to the constructor, so every call
 * yields a new presenter with freshly obtained dependencies.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import android.content.Context;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.TurboServiceLauncher;

import dagger.internal.Factory;

public final class VinIncentivesFragmentPresenter_Factory implements Factory<VinIncentivesFragmentPresenter> {
  public final Provider<VinIncentivesFragmentPresenter.View> viewProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<TurboServiceLauncher> turboServiceHelperProvider;

  public final Provider<AppPreferences> turboDatasourceProvider;

  public final Provider<Context> contextProvider;

  public VinIncentivesFragmentPresenter_Factory(Provider<VinIncentivesFragmentPresenter.View> viewProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TurboServiceLauncher> turboServiceHelperProvider,
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.eventBusProvider = eventBusProvider;
    this.turboServiceHelperProvider = turboServiceHelperProvider;
    this.turboDatasourceProvider = turboDatasourceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Providers are queried in constructor parameter order. The presenter constructor reads
   * preferences and calls context at once, so those providers must be ready by now.
   */
  @Override
  public VinIncentivesFragmentPresenter get() {
    return newInstance(viewProvider.get(), eventBusProvider.get(), turboServiceHelperProvider.get(), turboDatasourceProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same five providers.
   */
  public static VinIncentivesFragmentPresenter_Factory create(Provider<VinIncentivesFragmentPresenter.View> viewProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TurboServiceLauncher> turboServiceHelperProvider,
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<Context> contextProvider) {
    return new VinIncentivesFragmentPresenter_Factory(viewProvider, eventBusProvider, turboServiceHelperProvider, turboDatasourceProvider, contextProvider);
  }

  /**
   * Builds a presenter straight from dependencies the caller already holds, with no provider
   * involved.
   */
  public static VinIncentivesFragmentPresenter newInstance(VinIncentivesFragmentPresenter.View view,
      EventBus eventBus, TurboServiceLauncher turboServiceHelper, AppPreferences turboDatasource,
      Context context) {
    return new VinIncentivesFragmentPresenter(view, eventBus, turboServiceHelper, turboDatasource, context);
  }
}
