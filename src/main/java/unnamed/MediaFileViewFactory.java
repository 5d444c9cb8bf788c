/*
 * Dagger factory that returns MediaFileModule.fragment on each get, throwing if it is null so that
 * a missing view fails at injection.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the dealer content file fragment held by the module as the presenter's view.
 */
public final class MediaFileViewFactory implements Factory {
    public final MediaFileModule module;

    public MediaFileViewFactory(MediaFileModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
    }
}
