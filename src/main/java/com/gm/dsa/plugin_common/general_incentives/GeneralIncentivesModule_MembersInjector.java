package com.gm.dsa.plugin_common.general_incentives;

import unnamed.AppPreferences;
import unnamed.MembersInjector;
import unnamed.Provider4;

/**
 * Sets the module's turboDatasource field after construction, since it is not a constructor
 * argument.
 */
public final class GeneralIncentivesModule_MembersInjector
    implements MembersInjector<GeneralIncentivesModule> {

  public final Provider4<AppPreferences> turboDatasourceProvider;

  public GeneralIncentivesModule_MembersInjector(
      Provider4<AppPreferences> turboDatasourceProvider) {
    this.turboDatasourceProvider = turboDatasourceProvider;
  }

  public static MembersInjector<GeneralIncentivesModule> create(
      Provider4<AppPreferences> turboDatasourceProvider) {
    return new GeneralIncentivesModule_MembersInjector(turboDatasourceProvider);
  }

  /**
   * Until this runs, turboDatasource on the module stays null; anything reading it earlier sees
   * null.
   */
  @Override
  public void injectMembers(GeneralIncentivesModule instance) {
    injectTurboDatasource(instance, turboDatasourceProvider.get());
  }

  /**
   * Assigns without a null check, so a provider returning null leaves the field null.
   */
  public static void injectTurboDatasource(
      GeneralIncentivesModule instance, AppPreferences turboDatasource) {
    instance.turboDatasource = turboDatasource;
  }
}
