/*
 * Turns LeaseCalculatorModule.pluginManager into a Factory. get hands off to the static
 * pluginManager, which asks the module (ContextModule.getInstance on the stored context) and
 * rejects a null result. Each get asks the module again, since this class caches nothing itself.
 */
package com.gm.dsa.plugin_common.payment_estimator.lease;

import unnamed.ContextModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaseCalculatorModule_PluginManagerFactory implements Factory<ContextModule> {
  public final LeaseCalculatorModule module;

  public LeaseCalculatorModule_PluginManagerFactory(LeaseCalculatorModule module) {
    this.module = module;
  }

  @Override
  public ContextModule get() {
    return pluginManager(module);
  }

  public static LeaseCalculatorModule_PluginManagerFactory create(LeaseCalculatorModule module) {
    return new LeaseCalculatorModule_PluginManagerFactory(module);
  }

  public static ContextModule pluginManager(LeaseCalculatorModule instance) {
    ContextModule provided = instance.pluginManager();
    // A null ContextModule fails here with a NullPointerException and this message, instead of
    // reaching whatever consumes the binding.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
