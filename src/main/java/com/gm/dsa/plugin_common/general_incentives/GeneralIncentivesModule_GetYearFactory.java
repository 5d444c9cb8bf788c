/*
 * Wraps GeneralIncentivesModule.getYear as a Factory of String; get reads the year string held by
 * the module and checks it for null, returning the same stored value on every call.
 */
package com.gm.dsa.plugin_common.general_incentives;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralIncentivesModule_GetYearFactory implements Factory<String> {
  public final GeneralIncentivesModule module;

  public GeneralIncentivesModule_GetYearFactory(GeneralIncentivesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getYear(module);
  }

  public static GeneralIncentivesModule_GetYearFactory create(GeneralIncentivesModule module) {
    return new GeneralIncentivesModule_GetYearFactory(module);
  }

  public static String getYear(GeneralIncentivesModule instance) {
    String year = instance.getYear();
    // The module stores whatever year it was given, including null, so a null year is rejected
    // only at this point.
    Preconditions.checkNotNull(
        year, "Cannot return null from a non-@Nullable @Provides method");
    return year;
  }
}
