package unnamed;

/**
 * Builds the DetailsModule that sends the specification SDK requests from the activity's context.
 */
public final class DetailsModuleFactory implements Provider {
    public final ActivityModule module;

    public DetailsModuleFactory(ActivityModule module) {
        this.module = module;
    }

    /**
     * Each call builds a new DetailsModule; nothing is cached.
     */
    @Override
    public Object get() {
        return new DetailsModule(module.activity);
    }
}
