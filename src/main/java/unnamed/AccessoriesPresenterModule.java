/*
 * Hands out the fragment stored in the module, the same one on every call. If that fragment is
 * null, get throws a NullPointerException with the given message.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the accessories fragment held by the module as the presenter's view.
 */
public final class AccessoriesPresenterModule implements Provider {
    public final AccessoriesModule module;

    public AccessoriesPresenterModule(AccessoriesModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
    }
}
