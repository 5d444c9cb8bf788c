/*
 * Factory whose get calls the LocateFragmentModule's view method each time and returns its result,
 * throwing a NullPointerException when that result is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsViewModule implements Factory {
    public final LocateFragmentModule module;

    public ResultsViewModule(LocateFragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Object view = module.view();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
