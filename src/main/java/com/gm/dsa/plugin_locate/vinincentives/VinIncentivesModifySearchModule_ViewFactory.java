/*
 * Dagger factory that obtains the modify-search View from the module. get delegates to the static
 * view method, which calls the module and rejects a null result.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VinIncentivesModifySearchModule_ViewFactory implements Factory<VinIncentivesModifySearchFragmentPresenter.View> {
    public final VinIncentivesModifySearchModule module;

    public VinIncentivesModifySearchModule_ViewFactory(VinIncentivesModifySearchModule module) {
        this.module = module;
    }

    @Override
    public VinIncentivesModifySearchFragmentPresenter.View get() {
        return view(module);
    }

    public static VinIncentivesModifySearchModule_ViewFactory create(VinIncentivesModifySearchModule module) {
        return new VinIncentivesModifySearchModule_ViewFactory(module);
    }

    public static VinIncentivesModifySearchFragmentPresenter.View view(VinIncentivesModifySearchModule instance) {
        VinIncentivesModifySearchFragmentPresenter.View view = instance.view();
        // Throws here with this message if the module holds a null fragment, instead of passing
        // null on to the presenter.
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
