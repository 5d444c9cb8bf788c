/*
 * Declares an injection entry point for a VinIncentivesFragment's fields.
 */
package com.gm.dsa.plugin_locate.vinincentives;

public interface VinIncentivesComponent {

    void inject(VinIncentivesFragment vinIncentivesFragment);


}
