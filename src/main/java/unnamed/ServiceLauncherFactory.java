package unnamed;

/**
 * Builds the TurboServiceLauncher that sends the results screen's requests.
 */
public final class ServiceLauncherFactory implements Provider2 {
    public final ActivityContextHolder module;

    public ServiceLauncherFactory(ActivityContextHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Every call builds a new launcher on the activity's context.
        return new TurboServiceLauncher(module.context);
    }
}
