/*
 * Dagger factory whose get builds an AccountManager from the module's context.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory {
    public final ProviderModule module;

    public ProviderFactory(ProviderModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // No caching happens here: every get call returns a fresh AccountManager, so one shared
        // instance has to be scoped elsewhere.
        AccountManager accountManager = new AccountManager(this.module.context);
        Preconditions.checkNotNull(accountManager, "Cannot return null from a non-@Nullable @Provides method");
        return accountManager;
    }

}
