/*
 * Builds a new ModelDetailsModule from the holder's context on every get; nothing is cached, so
 * each call yields a separate module.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Builds the ModelDetailsModule that sends the model SDK requests of the vehicle screens.
 */
public final class ModelDetailsModuleProviderFactory implements Factory {
    public final ContextHolder module;

    public ModelDetailsModuleProviderFactory(ContextHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new ModelDetailsModule(module.context);
    }
}
