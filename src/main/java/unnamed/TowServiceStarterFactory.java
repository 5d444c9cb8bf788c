/*
 * Creates a TowServiceStarter bound to the module's activity, as an injection provider. Each get
 * call builds a new instance.
 */
package unnamed;

/**
 * Supplies a TowServiceStarter for the module's activity.
 */
public final class TowServiceStarterFactory implements Provider {
    public final ActivityModule module;

    public TowServiceStarterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new TowServiceStarter(module.activity);
    }
}
