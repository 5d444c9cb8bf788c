/*
 * Provider that returns the wrapper's config object, throwing a NullPointerException with Dagger's
 * message when it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the about-the-app fragment held by the wrapper as the presenter's view.
 */
public final class PresenterViewFactory implements Provider {
    public final ConfigWrapper module;

    public PresenterViewFactory(ConfigWrapper module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.config, "Cannot return null from a non-@Nullable @Provides method");
    }
}
