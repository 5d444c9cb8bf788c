/*
 * Returns the module's activity as a HomeView. A null activity throws NullPointerException, and an
 * activity that is not a HomeView throws ClassCastException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the home screen's view (the activity of an {@link ActivityModule}).
 */
public class ActivityProviderModule implements Factory<HomeView> {
    public final ActivityModule module;

    public ActivityProviderModule(ActivityModule module) {
        this.module = module;
    }

    @Override
    public HomeView get() {
        return Preconditions.checkNotNull((HomeView) module.activity, "Cannot return null from a non-@Nullable @Provides method");
    }
}
