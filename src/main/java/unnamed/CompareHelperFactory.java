package unnamed;

import dagger.internal.Preconditions;

public final class CompareHelperFactory implements Provider2 {
    public final ComponentModule module;

    public CompareHelperFactory(ComponentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Object launcher = module.launcher();
        Preconditions.checkNotNull(launcher, "Cannot return null from a non-@Nullable @Provides method");
        return launcher;
    }
}
