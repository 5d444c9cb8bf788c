/*
 * Exposes the fragment it wraps as the modify-search presenter's View, so the presenter calls back
 * into that fragment.
 */
package com.gm.dsa.plugin_locate.vinincentives;

public class VinIncentivesModifySearchModule {

    public final VinIncentivesModifySearchFragment fragment;

    public VinIncentivesModifySearchModule(VinIncentivesModifySearchFragment fragment) {
        this.fragment = fragment;
    }

    public VinIncentivesModifySearchFragmentPresenter.View view() {
        return fragment;
    }
}
