package unnamed;

import com.gm.dsa.entitlement.TurboConfiguration;

/**
 * Provides the TurboConfiguration of an {@link ApplicationModule}.
 */
public final class TurboConfigurationFactory implements Provider2<TurboConfiguration> {
    public final ApplicationModule module;

    public TurboConfigurationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public TurboConfiguration get() {
        // Calls the module's provider on every get. A null result is rejected with this message.
        return ComponentBinder.checkNotNull(module.provideTurboConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
