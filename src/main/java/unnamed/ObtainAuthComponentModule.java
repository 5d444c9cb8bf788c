/*
 * Provider returning module.fragment from get(); a null fragment throws NullPointerException with
 * the given message, so the fragment must be set before injection.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the obtain-authorization fragment held by the module as the presenter's view.
 */
public final class ObtainAuthComponentModule implements Provider {
    public final FragmentModule module;

    public ObtainAuthComponentModule(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
    }
}
