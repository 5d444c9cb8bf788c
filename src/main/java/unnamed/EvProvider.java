/*
 * Dagger factory that builds a new ModelDetailsModule from the module's model details source on
 * each get call. Separate calls therefore never share an instance. The result still passes through
 * the non-null @Provides check.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvProvider implements Factory {

    public final SearchComponentModule module;

    public EvProvider(SearchComponentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ModelDetailsModule modelDetailsModule = new ModelDetailsModule(module.modelDetailsSource);
        Preconditions.checkNotNull(
                modelDetailsModule,
                "Cannot return null from a non-@Nullable @Provides method");
        return modelDetailsModule;
    }
}
