/*
 * Returns the ShareModule's view field on each get call and throws a NullPointerException with
 * Dagger's message when it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the share dialog held by the module as the presenter's view.
 */
public final class ShareViewFactory implements Provider {
    public final ShareModule module;

    public ShareViewFactory(ShareModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
