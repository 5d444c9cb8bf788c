/*
 * Turns LeaseCalculatorModule.appServiceHelper into a Factory. get hands off to the static
 * appServiceHelper, which calls the module and rejects a null result. The module creates a new
 * launcher on each call, so there is one launcher per component only because
 * DaggerLeaseCalculatorComponent wraps this factory in DoubleCheck.
 */
package com.gm.dsa.plugin_common.payment_estimator.lease;

import unnamed.TurboServiceLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaseCalculatorModule_AppServiceHelperFactory implements Factory<TurboServiceLauncher> {
  public final LeaseCalculatorModule module;

  public LeaseCalculatorModule_AppServiceHelperFactory(LeaseCalculatorModule module) {
    this.module = module;
  }

  @Override
  public TurboServiceLauncher get() {
    return appServiceHelper(module);
  }

  public static LeaseCalculatorModule_AppServiceHelperFactory create(LeaseCalculatorModule module) {
    return new LeaseCalculatorModule_AppServiceHelperFactory(module);
  }

  public static TurboServiceLauncher appServiceHelper(LeaseCalculatorModule instance) {
    TurboServiceLauncher provided = instance.appServiceHelper();
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching the presenter.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
