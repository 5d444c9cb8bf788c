/*
 * Supplies the application module's FeedbackManager, asking the module on every get and throwing
 * when it returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the FeedbackManager of an {@link ApplicationModule}.
 */
public final class FeedbackManagerFactory implements Factory<FeedbackManager> {
    public final ApplicationModule module;

    public FeedbackManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public FeedbackManager get() {
        return Preconditions.checkNotNull(module.provideFeedbackManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
