/*
 * Declares one method that injects dependencies into a VinIncentivesModifySearchFragment.
 */
package com.gm.dsa.plugin_locate.vinincentives;

public interface VinIncentivesModifySearchComponent {
    void inject(VinIncentivesModifySearchFragment vinIncentivesSearchFragment);
}
