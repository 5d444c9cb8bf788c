package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory {
    public final ProviderModule module;

    public ProviderFactory(ProviderModule module) {
        this.module = module;
    }

    /** A provider that builds the factory's value once (see {@link DaggerHelper#provider}). */
    public static <R extends javax.inject.Provider<?>> R create(javax.inject.Provider<?> factory) {
        return DaggerHelper.provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R provider(javax.inject.Provider<?> factory) {
        return DaggerHelper.provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R singleton(javax.inject.Provider<?> factory) {
        return DaggerHelper.provider(factory);
    }

    @Override
    public Object get() {
        // Each call builds a new AccountManager; nothing is cached.
        AccountManager accountManager = new AccountManager(this.module.context);
        Preconditions.checkNotNull(accountManager, "Cannot return null from a non-@Nullable @Provides method");
        return accountManager;
    }

}
