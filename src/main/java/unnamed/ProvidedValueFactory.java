/*
 * Supplies the module's AppPreferences each time get is called.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedValueFactory implements Factory {

    public final ApplicationModule module;

    public ProvidedValueFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AppPreferences appPreferences = module.provideAppPreferences();
        // A null from the module fails here with a NullPointerException carrying this message
        // instead of being handed on.
        Preconditions.checkNotNull(appPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return appPreferences;
    }
}
