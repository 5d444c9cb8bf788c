/*
 * Each get call reads the holder's fragment afresh; a null fragment is rejected with a
 * NullPointerException, so the holder must be built with a non-null one.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the tow lookup fragment held by the holder as the presenter's view.
 */
public final class TowViewFactory implements Provider {
    public final TowLookupModule module;

    public TowViewFactory(TowLookupModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.config, "Cannot return null from a non-@Nullable @Provides method");
    }
}
