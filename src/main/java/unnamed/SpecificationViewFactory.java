/*
 * Returns the fragment the SpecificationViewModule holds on each get call, and throws a
 * NullPointerException with Dagger's message when the module has none.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the specifications fragment held by the module as the presenter's view.
 */
public final class SpecificationViewFactory implements Provider {
    public final SpecificationViewModule module;

    public SpecificationViewFactory(SpecificationViewModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
    }
}
