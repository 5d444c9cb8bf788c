/*
 * Returns the module's view field as an Object for injection, reading it again on each get call,
 * and throws a NullPointerException with Dagger's message when the module holds no view.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the candidates screen as the CustomerSearchResultsPresenter's view.
 */
public final class ResultsViewProvider implements Factory {
    public final CustomerSearchResultsModule module;

    public ResultsViewProvider(CustomerSearchResultsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        CustomerSearchResultsPresenter.ResultsView view = module.view;
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
