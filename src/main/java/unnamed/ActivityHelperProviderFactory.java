package unnamed;

/**
 * Supplies the ActivityHelper for the module's activity.
 */
public final class ActivityHelperProviderFactory implements Provider {
    public final ActivityModule module;

    public ActivityHelperProviderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // The activity is only checked for null; the helper does not take it.
        ComponentBinder.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method");
        return new ActivityHelper();
    }
}
