/*
 * Adapts PaymentCalculatorTabModule.view() to a Factory so the presenter's view can come from a
 * provider; because the module returns its stored fragment, every get() yields that same fragment
 * instance.
 */
package com.gm.dsa.plugin_common.payment_estimator.payment;

import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentCalculatorTabModule_ViewFactory implements
		Factory<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> {
	public final PaymentCalculatorTabModule module;

	public PaymentCalculatorTabModule_ViewFactory(
			PaymentCalculatorTabModule module) {
		this.module = module;
	}

	@Override
	public ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView get() {
		return view(module);
	}

	public static PaymentCalculatorTabModule_ViewFactory create(
			PaymentCalculatorTabModule module) {
		return new PaymentCalculatorTabModule_ViewFactory(module);
	}

	public static ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView view(
			PaymentCalculatorTabModule instance) {
		ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView view = instance.view();
		// Fails with NullPointerException if the module was built with a null fragment, since
		// view() returns that field unchanged.
		Preconditions.checkNotNull(view,
				"Cannot return null from a non-@Nullable @Provides method");
		return view;
	}
}
