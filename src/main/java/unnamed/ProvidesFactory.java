/*
 * A Dagger factory that returns the AboutFragment held by an AboutModule. When that field is null,
 * get throws a NullPointerException with the message shown.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesFactory implements Factory {
    public final AboutModule module;

    public ProvidesFactory(AboutModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AboutFragment fragment = module.fragment;
        Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
