/*
 * Adapts PaymentCalculatorTabModule.appServiceHelper() to a Factory so a TurboServiceLauncher can
 * be obtained through a provider; get() calls the module every time, producing a new launcher per
 * call unless the caller memoizes it, as the component does with DoubleCheck.
 */
package com.gm.dsa.plugin_common.payment_estimator.payment;

import unnamed.TurboServiceLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentCalculatorTabModule_AppServiceHelperFactory
		implements Factory<TurboServiceLauncher> {
	public final PaymentCalculatorTabModule module;

	public PaymentCalculatorTabModule_AppServiceHelperFactory(
			PaymentCalculatorTabModule module) {
		this.module = module;
	}

	@Override
	public TurboServiceLauncher get() {
		return appServiceHelper(module);
	}

	public static PaymentCalculatorTabModule_AppServiceHelperFactory create(
			PaymentCalculatorTabModule module) {
		return new PaymentCalculatorTabModule_AppServiceHelperFactory(module);
	}

	public static TurboServiceLauncher appServiceHelper(
			PaymentCalculatorTabModule instance) {
		TurboServiceLauncher serviceLauncher = instance.appServiceHelper();
		// Guards against the module returning null, throwing NullPointerException with this
		// message.
		Preconditions.checkNotNull(serviceLauncher,
				"Cannot return null from a non-@Nullable @Provides method");
		return serviceLauncher;
	}
}
