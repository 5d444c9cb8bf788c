/*
 * Dagger factory that returns whatever LocateFragmentModule.launcher gives on each get, and fails
 * with an exception instead of returning null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherModule implements Factory {
    public final LocateFragmentModule module;

    public LauncherModule(LocateFragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Object launcher = module.launcher();
        Preconditions.checkNotNull(launcher, "Cannot return null from a non-@Nullable @Provides method");
        return launcher;
    }
}
