package unnamed;

import android.content.Context;

/**
 * Provides the Context of an {@link ApplicationModule}.
 */
public final class ObservableWrapperContext implements Provider2<Context> {
    public final ApplicationModule module;

    public ObservableWrapperContext(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Nothing is cached here: every get() asks the module again, so any reuse of one Context
        // is up to the module.
        return ComponentBinder.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
