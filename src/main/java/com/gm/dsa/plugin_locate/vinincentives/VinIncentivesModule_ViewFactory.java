/*
 * Dagger factory that supplies the VinIncentives View by asking the module and checking that the
 * result is not null.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VinIncentivesModule_ViewFactory implements Factory<VinIncentivesFragmentPresenter.View> {
    public final VinIncentivesModule module;

    public VinIncentivesModule_ViewFactory(VinIncentivesModule module) {
        this.module = module;
    }

    @Override
    public VinIncentivesFragmentPresenter.View get() {
        return view(module);
    }

    public static VinIncentivesModule_ViewFactory create(VinIncentivesModule module) {
        return new VinIncentivesModule_ViewFactory(module);
    }

    public static VinIncentivesFragmentPresenter.View view(VinIncentivesModule instance) {
        VinIncentivesFragmentPresenter.View view = instance.view();
        // A null fragment in the module makes this throw, rather than reaching the presenter.
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
