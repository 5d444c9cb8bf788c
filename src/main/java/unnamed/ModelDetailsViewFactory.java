/*
 * Hands out the FragmentModule's fragment as the model details view; get throws ClassCastException
 * when that fragment does not implement ModelDetailsPresenter.ModelDetailsView.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Supplies the model details screen of a FragmentModule as its presenter's view.
 */
public final class ModelDetailsViewFactory implements Factory {
    public final FragmentModule module;

    public ModelDetailsViewFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return (ModelDetailsPresenter.ModelDetailsView) module.fragment;
    }
}
