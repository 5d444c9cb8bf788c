/*
 * Adapts GeneralIncentivesModule.appServiceHelper to the Factory interface: get delegates to the
 * static appServiceHelper, which calls the module and rejects a null result.
 */
package com.gm.dsa.plugin_common.general_incentives;

import unnamed.TurboServiceLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralIncentivesModule_AppServiceHelperFactory
    implements Factory<TurboServiceLauncher> {
  public final GeneralIncentivesModule module;

  public GeneralIncentivesModule_AppServiceHelperFactory(GeneralIncentivesModule module) {
    this.module = module;
  }

  @Override
  public TurboServiceLauncher get() {
    return appServiceHelper(module);
  }

  public static GeneralIncentivesModule_AppServiceHelperFactory create(
      GeneralIncentivesModule module) {
    return new GeneralIncentivesModule_AppServiceHelperFactory(module);
  }

  public static TurboServiceLauncher appServiceHelper(GeneralIncentivesModule instance) {
    // With the module method as shown, each get yields a distinct TurboServiceLauncher built on
    // the module's context.
    TurboServiceLauncher launcher = instance.appServiceHelper();
    // A null from the module throws NullPointerException with this message instead of passing null
    // on to the dependent.
    Preconditions.checkNotNull(
        launcher, "Cannot return null from a non-@Nullable @Provides method");
    return launcher;
  }
}
