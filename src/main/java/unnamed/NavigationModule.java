package unnamed;

/**
 * Supplies the request launcher that sends a screen's requests from its activity.
 */
public final class NavigationModule implements Provider {
    public final ActivityModule module;

    public NavigationModule(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Builds a new launcher per get, bound to the activity rather than the application
        // context.
        return new TurboServiceLauncher(module.activity);
    }
}
