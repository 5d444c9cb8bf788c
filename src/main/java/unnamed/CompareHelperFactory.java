/*
 * Calls module.launcher() on every get and returns the value untyped; a null value makes
 * checkNotNull throw a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompareHelperFactory implements Factory {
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
