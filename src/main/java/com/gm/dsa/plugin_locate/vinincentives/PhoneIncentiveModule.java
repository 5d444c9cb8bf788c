/*
 * Holds one fragment and returns it from view() as the PhoneIncentivesView that the presenter
 * depends on.
 */
package com.gm.dsa.plugin_locate.vinincentives;

public class PhoneIncentiveModule {
  public final PhoneVinIncentiveFragment fragment;

  public PhoneIncentiveModule(PhoneVinIncentiveFragment fragment) {
    this.fragment = fragment;
  }

  public PhoneIncentivePresenter.PhoneIncentivesView view() {
    return fragment;
  }
}
