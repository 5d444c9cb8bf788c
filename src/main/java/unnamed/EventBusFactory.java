/*
 * Supplies the application module's EventBus, asking the module again on each get and throwing
 * rather than returning null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the EventBus of an {@link ApplicationModule}.
 */
public final class EventBusFactory implements Factory<EventBus> {
    public final ApplicationModule module;

    public EventBusFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public EventBus get() {
        return Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
