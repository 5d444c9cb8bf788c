/*
 * Makes a new TurboServiceLauncher on each get from the context the PluginManager holds, with no
 * null check and no instance shared between calls.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Provides a service launcher for the context of a {@link PluginManager}.
 */
public final class ExtraModuleObservableWrapper implements Factory<TurboServiceLauncher> {
    public final PluginManager module;

    public ExtraModuleObservableWrapper(PluginManager module) {
        this.module = module;
    }

    @Override
    public TurboServiceLauncher get() {
        return new TurboServiceLauncher(module.context);
    }
}
