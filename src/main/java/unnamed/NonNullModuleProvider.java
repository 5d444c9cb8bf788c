package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NonNullModuleProvider implements Factory {
    public final ServiceHolder2 module;

    public NonNullModuleProvider(ServiceHolder2 module) {
        this.module = module;
    }

    /**
     * Reads module.service on every call and throws through checkNotNull when it is null, rather
     * than injecting null.
     */
    @Override
    public Object get() {
        ModuleInstance instance = module.service;
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
