package unnamed;

/**
 * Builds the TurboServiceLauncher that sends the VIN incentives screens' requests.
 */
public final class TurboServiceLauncherProvider implements Provider2 {
    public final ContextHolder module;

    public TurboServiceLauncherProvider(ContextHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Builds a new launcher on every get, bound to the module's context.
        return new TurboServiceLauncher(module.context);
    }
}
