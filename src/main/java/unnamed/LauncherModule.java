package unnamed;

import dagger.internal.Preconditions;

public final class LauncherModule implements Provider2 {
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
