/*
 * Creates a new ScreenService on every get call, with no caching, from the context the module
 * holds at that moment.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Builds the ScreenService of a screen from its context module.
 */
public final class ScreenServiceFactory implements Factory {
    public final ContextModule module;

    public ScreenServiceFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new ScreenService(module.context);
    }
}
