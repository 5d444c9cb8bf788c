package unnamed;

import dagger.internal.Preconditions;

public final class ResultsViewModule implements Provider2 {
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
