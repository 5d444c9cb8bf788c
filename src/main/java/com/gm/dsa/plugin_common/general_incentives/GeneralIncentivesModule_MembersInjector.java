/*
 * Sets the module's non-final turboDatasource field from a provider; it is the only
 * GeneralIncentivesModule member filled after construction. injectMembers reads the provider once
 * per call and hands the value to the static injectTurboDatasource, which callers that already
 * hold a value can use directly.
 */
package com.gm.dsa.plugin_common.general_incentives;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.MembersInjector;

public final class GeneralIncentivesModule_MembersInjector
    implements MembersInjector<GeneralIncentivesModule> {

  public final Provider<AppPreferences> turboDatasourceProvider;

  public GeneralIncentivesModule_MembersInjector(
      Provider<AppPreferences> turboDatasourceProvider) {
    this.turboDatasourceProvider = turboDatasourceProvider;
  }

  public static MembersInjector<GeneralIncentivesModule> create(
      Provider<AppPreferences> turboDatasourceProvider) {
    return new GeneralIncentivesModule_MembersInjector(turboDatasourceProvider);
  }

  @Override
  public void injectMembers(GeneralIncentivesModule instance) {
    // Running injectMembers again on the same module replaces any earlier value with a new
    // provider result.
    injectTurboDatasource(instance, turboDatasourceProvider.get());
  }

  public static void injectTurboDatasource(
      GeneralIncentivesModule instance, AppPreferences turboDatasource) {
    instance.turboDatasource = turboDatasource;
  }
}
