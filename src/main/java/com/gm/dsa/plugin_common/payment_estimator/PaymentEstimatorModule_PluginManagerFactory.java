/*
 * Adapts PaymentEstimatorModule.pluginManager to the Factory interface. get passes the held module
 * to the static pluginManager method, which returns the module's result and throws a
 * NullPointerException if that result is null.
 */
package com.gm.dsa.plugin_common.payment_estimator;

import unnamed.PluginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentEstimatorModule_PluginManagerFactory
        implements Factory<PluginManager> {
    public final PaymentEstimatorModule module;

    public PaymentEstimatorModule_PluginManagerFactory(final PaymentEstimatorModule module) {
        this.module = module;
    }

    public static PaymentEstimatorModule_PluginManagerFactory create(final PaymentEstimatorModule module) {
        return new PaymentEstimatorModule_PluginManagerFactory(module);
    }

    public static PluginManager pluginManager(final PaymentEstimatorModule instance) {
        final PluginManager provided = instance.pluginManager();
        // If PluginManager.forContext yields null for the module's context, injection stops here
        // with this message.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public PluginManager get() {
        return pluginManager(module);
    }
}
