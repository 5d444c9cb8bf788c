/*
 * Builds a new TurboServiceLauncher from the holder's context on every get call, so callers that
 * need one shared launcher must keep it themselves.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Builds the TurboServiceLauncher that sends the results screen's requests.
 */
public final class ServiceLauncherFactory implements Factory {
    public final ActivityContextHolder module;

    public ServiceLauncherFactory(ActivityContextHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new TurboServiceLauncher(module.context);
    }
}
