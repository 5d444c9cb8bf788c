/*
 * Returns the view held by CustomerSearchAdvancedModule as the advanced presenter's FormView; the
 * field is read on each get, and a view that is still null throws instead of being returned.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the advanced search form as the CustomerSearchAdvancedPresenter's view.
 */
public final class FormViewFactory implements Factory {
    public final CustomerSearchAdvancedModule module;

    public FormViewFactory(CustomerSearchAdvancedModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        CustomerSearchAdvancedPresenter.FormView view = module.view;
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
