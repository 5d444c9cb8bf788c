/*
 * Wraps GeneralIncentivesModule.getNameplate as a Factory of String; get passes through the static
 * getNameplate, which returns the string stored at module construction after a null check.
 */
package com.gm.dsa.plugin_common.general_incentives;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralIncentivesModule_GetNameplateFactory implements Factory<String> {
  public final GeneralIncentivesModule module;

  public GeneralIncentivesModule_GetNameplateFactory(GeneralIncentivesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getNameplate(module);
  }

  public static GeneralIncentivesModule_GetNameplateFactory create(GeneralIncentivesModule module) {
    return new GeneralIncentivesModule_GetNameplateFactory(module);
  }

  public static String getNameplate(GeneralIncentivesModule instance) {
    String nameplate = instance.getNameplate();
    // A module constructed with a null nameplate is accepted, and the failure surfaces here as a
    // NullPointerException on the first request.
    Preconditions.checkNotNull(
        nameplate, "Cannot return null from a non-@Nullable @Provides method");
    return nameplate;
  }
}
