/*
 * Builds a new ContextModule from the ContextHolder's context on each get, with no null check on
 * the result.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Builds the ContextModule (plugin manager) of the model details screen.
 */
public final class ContextModuleProviderFactory implements Factory {
    public final ContextHolder module;

    public ContextModuleProviderFactory(ContextHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new ContextModule(module.context);
    }
}
