/*
 * Returns the ContextModule held by the CustomerSearchModule, reading it again on each get call,
 * and throws a NullPointerException with Dagger's message when that field is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the component registry the general search form is bound into.
 */
public final class SearchBindingFactory implements Factory {
    public final CustomerSearchModule module;

    public SearchBindingFactory(CustomerSearchModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ContextModule contextModule = module.contextModule;
        Preconditions.checkNotNull(contextModule, "Cannot return null from a non-@Nullable @Provides method");
        return contextModule;
    }
}
