/*
 * get throws a NullPointerException when the module holds no activity. Otherwise it returns a new
 * ActivityHelper, built without arguments.
 */
package unnamed;

import dagger.internal.Preconditions;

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
        Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method");
        return new ActivityHelper();
    }
}
