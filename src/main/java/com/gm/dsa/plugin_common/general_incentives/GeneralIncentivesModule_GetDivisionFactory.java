/*
 * Wraps GeneralIncentivesModule.getDivision as a Factory of String; get reads the division stored
 * in the module at construction, so repeated calls return the same value.
 */
package com.gm.dsa.plugin_common.general_incentives;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralIncentivesModule_GetDivisionFactory implements Factory<String> {
  public final GeneralIncentivesModule module;

  public GeneralIncentivesModule_GetDivisionFactory(GeneralIncentivesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getDivision(module);
  }

  public static GeneralIncentivesModule_GetDivisionFactory create(GeneralIncentivesModule module) {
    return new GeneralIncentivesModule_GetDivisionFactory(module);
  }

  public static String getDivision(GeneralIncentivesModule instance) {
    String division = instance.getDivision();
    // The module constructor accepts a null division, so such a module fails here with
    // NullPointerException the first time the value is requested, not when it is built.
    Preconditions.checkNotNull(
        division, "Cannot return null from a non-@Nullable @Provides method");
    return division;
  }
}
