/*
 * Declares the one entry point that injects the general-incentives fragment's dependencies.
 */
package com.gm.dsa.plugin_common.general_incentives;

public interface GeneralIncentivesComponent {
    void inject(GeneralIncentivesFragment smf);
}
