/*
 * Returns the fragment the SettingsModule holds at the time of each get call, and throws a
 * NullPointerException with Dagger's message if there is none.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the settings fragment held by the module as the presenter's view.
 */
public final class SettingsViewProviderFactory implements Provider {
    public final SettingsModule module;

    public SettingsViewProviderFactory(SettingsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
    }
}
