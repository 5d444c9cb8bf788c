/*
 * Dagger factory that supplies the UsefulLinksFragment stored in the module's state field,
 * throwing NullPointerException through Preconditions when that field is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory3 implements Factory {
    public final StateHolder module;

    public ProviderFactory3(StateHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        UsefulLinksFragment state = this.module.state;
        Preconditions.checkNotNull(state, "Cannot return null from a non-@Nullable @Provides method");
        return state;
    }
}
