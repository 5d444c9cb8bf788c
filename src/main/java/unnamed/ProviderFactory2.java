/*
 * Supplies the MediaCategoryFragment held by a ProviderModule and fails rather than return null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory2 implements Provider<MediaCategoryFragment> {
    public final ProviderModule module;

    public ProviderFactory2(ProviderModule module) {
        this.module = module;
    }

    @Override
    public MediaCategoryFragment get() {
        MediaCategoryFragment fragment = module.fragment;
        // dagger's checkNotNull throws a NullPointerException with this message when the module's
        // fragment is null.
        Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
