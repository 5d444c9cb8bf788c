/*
 * Dagger factory that forwards each get() to module.provideFeedbackManager(), so whether a shared
 * or a new instance comes back is up to the module; null throws NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the FeedbackManager of an {@link ApplicationModule}.
 */
public final class ObservableWrapperFeedbackManager implements Factory<FeedbackManager> {
    public final ApplicationModule module;

    public ObservableWrapperFeedbackManager(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public FeedbackManager get() {
        return Preconditions.checkNotNull(module.provideFeedbackManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
