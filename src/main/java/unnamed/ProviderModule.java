/*
 * Factory that asks the ApplicationModule for the preferences on each get call and throws a
 * NullPointerException when that result is null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the app's preferences (its data source) from an {@link ApplicationModule}, and its context.
 */
public final class ProviderModule implements Factory<AppPreferences> {
    public final ApplicationModule module;
    public final Context context;
    public MediaCategoryFragment fragment;

    public ProviderModule(ApplicationModule module) {
        this.module = module;
        // The context reference is read once at construction, so a later change to module.context
        // is not seen here.
        this.context = module.context;
    }

    @Override
    public AppPreferences get() {
        return Preconditions.checkNotNull(module.provideAppPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
