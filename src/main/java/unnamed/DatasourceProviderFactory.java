/*
 * Raw Factory over the application module's AppPreferences; each get asks the module again and
 * throws rather than return null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's AppPreferences.
 */
public final class DatasourceProviderFactory implements Factory {
    public final ApplicationModule module;

    public DatasourceProviderFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.provideAppPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
