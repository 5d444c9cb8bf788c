/*
 * Entry point whose inject fills a PhoneVinIncentiveFragment's dependencies and its presenter.
 */
package com.gm.dsa.plugin_locate.vinincentives;

public interface PhoneIncentiveComponent {

  void inject(PhoneVinIncentiveFragment turboFragment);

}
