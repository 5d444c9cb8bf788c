/*
 * Dagger factory that builds its result through ConfigurationManager.getInstance from the module's
 * context, a new TurboServiceLauncher, the module's preferences and event bus, false and null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ConfigurationManager of an {@link ApplicationModule}.
 */
public final class ObservableWrapperG implements Factory<ConfigurationManager> {
    public final ApplicationModule module;

    public ObservableWrapperG(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ConfigurationManager get() {
        // Null from getInstance throws NullPointerException with the given message.
        return Preconditions.checkNotNull(ConfigurationManager.getInstance(module.context, new TurboServiceLauncher(module.context),
                module.provideAppPreferences(), module.provideEventBus(), false, null), "Cannot return null from a non-@Nullable @Provides method");
    }
}
