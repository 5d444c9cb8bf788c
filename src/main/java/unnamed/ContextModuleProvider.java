/*
 * Dagger factory that returns the customer search fragment held by its module. When that fragment
 * is null, Preconditions.checkNotNull throws with the @Provides message instead of returning null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModuleProvider implements Factory {

    public final CustomerSearchModule module;

    public ContextModuleProvider(CustomerSearchModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        CustomerSearchFragment fragment = module.customerSearchFragment;
        Preconditions.checkNotNull(
                fragment,
                "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
