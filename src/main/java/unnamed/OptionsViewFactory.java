/*
 * Factory returning module.view as it is on each get(), with no null check, so a null view is
 * injected as null.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Supplies the options screen held by a ModelOptionsFragmentModule as its presenter's view.
 */
public final class OptionsViewFactory implements Factory {
    public final ModelOptionsFragmentModule module;

    public OptionsViewFactory(ModelOptionsFragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.view;
    }
}
