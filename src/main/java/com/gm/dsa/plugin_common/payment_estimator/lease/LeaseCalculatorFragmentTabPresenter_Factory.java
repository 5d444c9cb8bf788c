/*
 * Builds a LeaseCalculatorFragmentTabPresenter from five providers. The constructor or create
 * stores the providers, and get reads one value from each and passes them to newInstance, which
 * calls the presenter constructor. Nothing is cached: every get returns a new presenter, while
 * whether the presenters share their context, view, preferences, event bus and launcher depends on
 * what the providers return. newInstance can also be called directly with ready values, which
 * skips the providers.
 */
package com.gm.dsa.plugin_common.payment_estimator.lease;

import android.content.Context;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.TurboServiceLauncher;

import dagger.internal.Factory;

public final class LeaseCalculatorFragmentTabPresenter_Factory implements Factory<LeaseCalculatorFragmentTabPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView> viewProvider;

  public final Provider<AppPreferences> turboDatasourceProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<TurboServiceLauncher> turboServiceHelperProvider;

  /**
   * The launcher provider comes in as turboServiceLaucherProvider and is stored in
   * turboServiceHelperProvider; only the name differs.
   */
  public LeaseCalculatorFragmentTabPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView> viewProvider,
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TurboServiceLauncher> turboServiceLaucherProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.turboDatasourceProvider = turboDatasourceProvider;
    this.eventBusProvider = eventBusProvider;
    this.turboServiceHelperProvider = turboServiceLaucherProvider;
  }

  @Override
  public LeaseCalculatorFragmentTabPresenter get() {
    // The providers are read in the presenter constructor's parameter order: context, view,
    // preferences, event bus, launcher; if one provider throws, the later ones are not asked.
    return newInstance(contextProvider.get(), viewProvider.get(), turboDatasourceProvider.get(), eventBusProvider.get(), turboServiceHelperProvider.get());
  }

  public static LeaseCalculatorFragmentTabPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView> viewProvider,
      Provider<AppPreferences> turboDatasourceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TurboServiceLauncher> turboServiceLaucherProvider) {
    return new LeaseCalculatorFragmentTabPresenter_Factory(contextProvider, viewProvider, turboDatasourceProvider, eventBusProvider, turboServiceLaucherProvider);
  }

  /**
   * Passes its arguments straight to the presenter constructor with no null checks, so nulls reach
   * the presenter unchanged.
   */
  public static LeaseCalculatorFragmentTabPresenter newInstance(
      Context context,
      LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView view,
      AppPreferences turboDatasource,
      EventBus eventBus,
      TurboServiceLauncher turboServiceLaucher) {
    return new LeaseCalculatorFragmentTabPresenter(context, view, turboDatasource, eventBus, turboServiceLaucher);
  }
}
