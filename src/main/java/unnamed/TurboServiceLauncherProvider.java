/*
 * Each get call builds a new TurboServiceLauncher on the holder's context, so callers never share
 * one instance through this provider.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Builds the TurboServiceLauncher that sends the VIN incentives screens' requests.
 */
public final class TurboServiceLauncherProvider implements Factory {
    public final ContextHolder module;

    public TurboServiceLauncherProvider(ContextHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new TurboServiceLauncher(module.context);
    }
}
