/*
 * Calls module.view() on every get and returns the value untyped, throwing a NullPointerException
 * if that call returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompareViewFactory implements Factory {
    public final ComponentModule module;

    public CompareViewFactory(ComponentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Object view = module.view();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
