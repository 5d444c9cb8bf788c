/*
 * Dagger factory whose get returns the module's fragment field on every call. It throws a
 * NullPointerException with the given message when that field is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesSecondaryFactory implements Factory {
    public final ProviderModuleTwo module;

    public ProvidesSecondaryFactory(ProviderModuleTwo providerModuleTwo) {
        this.module = providerModuleTwo;
    }

    @Override
    public Object get() {
        AuthorizationResultFragment fragment = this.module.fragment;
        Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
