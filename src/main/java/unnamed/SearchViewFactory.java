/*
 * Returns the module's CustomerSearchPresenter.View as a plain Object, reading it on each get
 * call, and throws a NullPointerException with Dagger's message when the module has none.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the general search form as the CustomerSearchPresenter's view.
 */
public final class SearchViewFactory implements Factory {
    public final CustomerSearchModule module;

    public SearchViewFactory(CustomerSearchModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        CustomerSearchPresenter.View view = module.view;
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
