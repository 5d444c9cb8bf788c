/*
 * Adapts PaymentCalculatorTabModule.pluginManager() to a Factory; each get() asks the module
 * again, so each call returns the new ContextModule the module builds from its context.
 */
package com.gm.dsa.plugin_common.payment_estimator.payment;

import unnamed.ContextModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentCalculatorTabModule_PluginManagerFactory
		implements Factory<ContextModule> {
	public final PaymentCalculatorTabModule module;

	public PaymentCalculatorTabModule_PluginManagerFactory(
			PaymentCalculatorTabModule module) {
		this.module = module;
	}

	@Override
	public ContextModule get() {
		return pluginManager(module);
	}

	public static PaymentCalculatorTabModule_PluginManagerFactory create(
			PaymentCalculatorTabModule module) {
		return new PaymentCalculatorTabModule_PluginManagerFactory(module);
	}

	public static ContextModule pluginManager(PaymentCalculatorTabModule instance) {
		ContextModule pluginManager = instance.pluginManager();
		// A null from the module becomes a NullPointerException here rather than reaching the
		// caller.
		Preconditions.checkNotNull(pluginManager,
				"Cannot return null from a non-@Nullable @Provides method");
		return pluginManager;
	}
}
