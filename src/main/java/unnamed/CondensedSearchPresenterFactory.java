/*
 * Hands out the CondensedSearchModule's view field as the postal code view, read on each get. A
 * null field makes checkNotNull throw a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the condensed postal code panel as the PostalCodePresenter's view.
 */
public final class CondensedSearchPresenterFactory implements Factory {
    public final CondensedSearchModule module;

    public CondensedSearchPresenterFactory(CondensedSearchModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        PostalCodePresenter.PostalCodeView view = module.view;
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
