/*
 * Dagger factory whose get returns the module's dependency field each time. It throws a
 * NullPointerException with the given message when that field is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesPrimaryFactory implements Factory {
    public final ProviderModule2 module;

    public ProvidesPrimaryFactory(ProviderModule2 providerModule) {
        this.module = providerModule;
    }

    @Override
    public Object get() {
        PrimaryDependency dependency = this.module.dependency;
        Preconditions.checkNotNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
        return dependency;
    }
}
