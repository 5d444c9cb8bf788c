/*
 * Creates a new TurboServiceLauncher from the module's activity on each get call; nothing is
 * cached and no null check is made.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Builds the TurboServiceLauncher that sends the candidates screen's requests.
 */
public final class ServiceLauncherProvider implements Factory {
    public final CustomerSearchResultsModule module;

    public ServiceLauncherProvider(CustomerSearchResultsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new TurboServiceLauncher(module.activity);
    }
}
