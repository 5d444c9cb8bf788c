/*
 * Each get call reads the module's fragment afresh; a null fragment throws NullPointerException
 * with the message instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the useful-links fragment held by the module as the presenter's view.
 */
public final class UsefulLinksViewFactory implements Provider {
    public final PresenterModule module;

    public UsefulLinksViewFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
    }
}
