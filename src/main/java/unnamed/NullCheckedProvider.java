package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Provider} that returns the module's model and fails if it is null.
 *
 */
public final class NullCheckedProvider implements Factory {
    public final ModelHolder2 module;

    public NullCheckedProvider(ModelHolder2 module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ProvidedType model = module.model;
        // Fails here rather than passing a null model on to whoever requested it.
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
