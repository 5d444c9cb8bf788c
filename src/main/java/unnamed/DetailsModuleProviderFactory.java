/*
 * Makes a new DetailsModule on each get from the ContextHolder's context; unlike the other
 * factories here, it makes no null check.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Builds the DetailsModule that sends the specification SDK requests of the model details screen.
 */
public final class DetailsModuleProviderFactory implements Factory {
    public final ContextHolder module;

    public DetailsModuleProviderFactory(ContextHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new DetailsModule(module.context);
    }
}
