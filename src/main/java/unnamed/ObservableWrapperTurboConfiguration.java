/*
 * Dagger factory whose get() forwards to module.provideTurboConfiguration(); any sharing of
 * instances is up to the module, and a null return throws NullPointerException instead of being
 * injected.
 */
package unnamed;

import com.gm.dsa.entitlement.TurboConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the TurboConfiguration of an {@link ApplicationModule}.
 */
public final class ObservableWrapperTurboConfiguration implements Factory<TurboConfiguration> {
    public final ApplicationModule module;

    public ObservableWrapperTurboConfiguration(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public TurboConfiguration get() {
        return Preconditions.checkNotNull(module.provideTurboConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
