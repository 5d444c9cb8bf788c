/*
 * Calls the module's provideAppPreferences on every get, so any reuse depends on that method. A
 * null result throws a NullPointerException with the given message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the AppPreferences of an {@link ApplicationModule}.
 */
public final class AppPreferencesFactory implements Factory<AppPreferences> {
    public final ApplicationModule module;

    public AppPreferencesFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public AppPreferences get() {
        return Preconditions.checkNotNull(module.provideAppPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
