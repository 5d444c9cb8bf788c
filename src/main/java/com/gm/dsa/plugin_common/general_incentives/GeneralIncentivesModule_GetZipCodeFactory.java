/*
 * Wraps GeneralIncentivesModule.getZipCode as a Factory of String; get delegates to the static
 * getZipCode, which reads the stored zip code and returns it after a null check.
 */
package com.gm.dsa.plugin_common.general_incentives;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralIncentivesModule_GetZipCodeFactory implements Factory<String> {
  public final GeneralIncentivesModule module;

  public GeneralIncentivesModule_GetZipCodeFactory(GeneralIncentivesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getZipCode(module);
  }

  public static GeneralIncentivesModule_GetZipCodeFactory create(GeneralIncentivesModule module) {
    return new GeneralIncentivesModule_GetZipCodeFactory(module);
  }

  public static String getZipCode(GeneralIncentivesModule instance) {
    String zipCode = instance.getZipCode();
    // The module constructor does not validate zipCode, so a null value fails here with
    // NullPointerException when the string is first requested.
    Preconditions.checkNotNull(
        zipCode, "Cannot return null from a non-@Nullable @Provides method");
    return zipCode;
  }
}
