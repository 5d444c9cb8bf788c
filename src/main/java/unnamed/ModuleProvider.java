/*
 * Dagger factory that returns the module's ModelOptionsFragment. Preconditions.checkNotNull throws
 * a NullPointerException if that fragment is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvider implements Factory {
    public final ModelOptionsModule module;

    public ModuleProvider(ModelOptionsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ModelOptionsFragment fragment = this.module.fragment;
        Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
