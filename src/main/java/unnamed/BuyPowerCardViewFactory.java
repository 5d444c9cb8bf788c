/*
 * Returns the BuyPowerCardFragmentModule's fragment field, read anew on each get call. A null
 * field makes checkNotNull throw rather than return.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the BuyPower card fragment held by the module as the presenter's view.
 */
public final class BuyPowerCardViewFactory implements Provider {
    public final BuyPowerCardFragmentModule module;

    public BuyPowerCardViewFactory(BuyPowerCardFragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
    }
}
