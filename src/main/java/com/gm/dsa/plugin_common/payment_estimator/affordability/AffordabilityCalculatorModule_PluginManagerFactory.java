/*
 * Adapts AffordabilityCalculatorModule.pluginManager to the Factory interface. get passes the held
 * module to the static pluginManager method, which returns whatever the module looks up from its
 * context and throws a NullPointerException if that is null.
 */
package com.gm.dsa.plugin_common.payment_estimator.affordability;

import unnamed.PluginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffordabilityCalculatorModule_PluginManagerFactory
        implements Factory<PluginManager> {
    public final AffordabilityCalculatorModule module;

    public AffordabilityCalculatorModule_PluginManagerFactory(final AffordabilityCalculatorModule module) {
        this.module = module;
    }

    public static AffordabilityCalculatorModule_PluginManagerFactory create(final AffordabilityCalculatorModule module) {
        return new AffordabilityCalculatorModule_PluginManagerFactory(module);
    }

    public static PluginManager pluginManager(final AffordabilityCalculatorModule instance) {
        final PluginManager provided = instance.pluginManager();
        // If PluginManager.forContext yields null for the module's context, injection fails here
        // with this message.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public PluginManager get() {
        return pluginManager(module);
    }
}
