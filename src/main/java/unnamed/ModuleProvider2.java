/*
 * Dagger factory that returns the using-DSA fragment held by its module. When that fragment is
 * null, Preconditions.checkNotNull throws instead of returning null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvider2 implements Factory {

    public final ServiceModule module;

    public ModuleProvider2(ServiceModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        UsingDsaFragment fragment = module.usingDsaFragment;
        Preconditions.checkNotNull(
                fragment,
                "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
