/*
 * Returns module.provideContext() on every get, and checkNotNull throws a NullPointerException if
 * that method returns null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Context of an {@link ApplicationModule}.
 */
public final class ContextFactory implements Factory<Context> {
    public final ApplicationModule module;

    public ContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
