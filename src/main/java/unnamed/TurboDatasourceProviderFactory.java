package unnamed;

import javax.inject.Provider;

/**
 * Builds the provider of a module's AppPreferences (built once).
 */
public final class TurboDatasourceProviderFactory {
    private TurboDatasourceProviderFactory() {
    }

    public static Provider create(ApplicationModule module) {
        return DaggerHelper.provider(new DatasourceProviderFactory(module));
    }
}
