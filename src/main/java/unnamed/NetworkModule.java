/*
 * Dagger factory for TurboServiceLauncher: each get() call builds a new launcher from the module's
 * context field, with no caching and no null check.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Provides the {@link TurboServiceLauncher} that starts the app's network services, from an {@link ApplicationModule}.
 */
public class NetworkModule implements Factory<TurboServiceLauncher> {
    public final ApplicationModule module;

    public NetworkModule(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public TurboServiceLauncher get() {
        return new TurboServiceLauncher(module.context);
    }
}
