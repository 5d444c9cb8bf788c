/*
 * Each get call reads the module's videos view afresh; a null view throws NullPointerException
 * with the message instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the videos screen held by the module as the presenter's view.
 */
public final class VideoPresenterFactory implements Provider {
    public final VideoModule module;

    public VideoPresenterFactory(VideoModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
