/*
 * Returns the holder's owner object as the view, reading it on each get call, and throws a
 * NullPointerException with Dagger's message when no owner is set.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the results screen as the SearchResultsPresenter's view.
 */
public final class SearchResultsViewFactory implements Factory {
    public final ActivityContextHolder module;

    public SearchResultsViewFactory(ActivityContextHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Object view = module.owner;
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
