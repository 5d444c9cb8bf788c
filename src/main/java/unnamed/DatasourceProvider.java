/*
 * Hands out the application module's AppPreferences as a raw Factory, throwing when the module
 * returns null instead of passing the null on.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app's AppPreferences from the application module.
 */
public final class DatasourceProvider implements Factory {
    public final ApplicationModule module;

    public DatasourceProvider(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AppPreferences appPreferences = module.provideAppPreferences();
        Preconditions.checkNotNull(appPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return appPreferences;
    }
}
