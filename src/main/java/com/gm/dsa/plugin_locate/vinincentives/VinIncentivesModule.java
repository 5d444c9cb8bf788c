/*
 * Exposes the wrapped VinIncentivesFragment as the View of VinIncentivesFragmentPresenter.
 */
package com.gm.dsa.plugin_locate.vinincentives;

public class VinIncentivesModule {
    public final VinIncentivesFragment fragment;

    public VinIncentivesModule(VinIncentivesFragment fragment) {
        this.fragment = fragment;
    }

    public VinIncentivesFragmentPresenter.View view() {
        return fragment;
    }
}
