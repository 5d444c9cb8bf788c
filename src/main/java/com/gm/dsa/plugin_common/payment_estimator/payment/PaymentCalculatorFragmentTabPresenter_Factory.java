/*
 * Builds PaymentCalculatorFragmentTabPresenter instances from five providers that match the
 * presenter's constructor arguments in order. get() asks every provider for a value on each call
 * and passes them to newInstance, so each call yields a new presenter. create and newInstance are
 * static entry points for callers that hold providers or plain values.
 */
package com.gm.dsa.plugin_common.payment_estimator.payment;

import android.content.Context;

import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;

import javax.inject.Provider;

import unnamed.TurboServiceLauncher;
import unnamed.AppPreferences;
import unnamed.EventBus;

import dagger.internal.Factory;

public final class PaymentCalculatorFragmentTabPresenter_Factory implements
		Factory<PaymentCalculatorFragmentTabPresenter> {
	/**
	 * All five providers are stored as given and not null-checked here; a null provider fails only
	 * when get() is called.
	 */
	public final Provider<Context> contextProvider;

	public final Provider<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> viewProvider;

	public final Provider<AppPreferences> turboDatasourceProvider;

	public final Provider<EventBus> eventBusProvider;

	public final Provider<TurboServiceLauncher> turboServiceHelperProvider;

	public PaymentCalculatorFragmentTabPresenter_Factory(
			Provider<Context> contextProvider,
			Provider<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> viewProvider,
			Provider<AppPreferences> turboDatasourceProvider,
			Provider<EventBus> eventBusProvider,
			Provider<TurboServiceLauncher> turboServiceHelperProvider) {
		this.contextProvider = contextProvider;
		this.viewProvider = viewProvider;
		this.turboDatasourceProvider = turboDatasourceProvider;
		this.eventBusProvider = eventBusProvider;
		this.turboServiceHelperProvider = turboServiceHelperProvider;
	}

	@Override
	public PaymentCalculatorFragmentTabPresenter get() {
		// Provider values are read left to right in constructor order: context, view, datasource,
		// event bus, service launcher.
		return newInstance(this.contextProvider
				.get(), this.viewProvider.get(),
				this.turboDatasourceProvider.get(), this.eventBusProvider.get(),
				this.turboServiceHelperProvider.get());
	}

	public static PaymentCalculatorFragmentTabPresenter_Factory create(
			Provider<Context> contextProvider,
			Provider<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> viewProvider,
			Provider<AppPreferences> turboDatasourceProvider,
			Provider<EventBus> eventBusProvider,
			Provider<TurboServiceLauncher> turboServiceHelperProvider) {
		return new PaymentCalculatorFragmentTabPresenter_Factory(contextProvider,
				viewProvider, turboDatasourceProvider, eventBusProvider,
				turboServiceHelperProvider);
	}

	/**
	 * Plain constructor call with no null checks, for callers whose values are already resolved;
	 * the component in this package calls the constructor directly with the same argument order.
	 */
	public static PaymentCalculatorFragmentTabPresenter newInstance(
			Context context,
			ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView view,
			AppPreferences turboDataSource, EventBus eventBus,
			TurboServiceLauncher turboServiceHelper) {
		return new PaymentCalculatorFragmentTabPresenter(context, view,
				turboDataSource, eventBus, turboServiceHelper);
	}
}
