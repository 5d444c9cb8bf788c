/*
 * Returns the module's context by calling provideContext on every get; a null context makes
 * checkNotNull throw NullPointerException with the given message.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the module's context.
 */
public final class ModuleContextProvider implements Provider {
    public final ApplicationModule module;

    public ModuleContextProvider(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
