/*
 * Each get call builds a new VideoRequester on the module's context, so no instance is shared
 * through this factory.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Supplies a VideoRequester on the module's context on each get call.
 */
public final class VideoRepositoryFactory implements Factory {

    public final ObservableSourceAlt module;

    public VideoRepositoryFactory(ObservableSourceAlt module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new VideoRequester(module.context);
    }
}
