/*
 * Factory returning module.delegate cast to PackageOptionsView; a delegate of another type throws
 * ClassCastException at get(), while null passes through.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Supplies the package options screen held by a DelegateHolder as its presenter's view.
 */
public final class PackageOptionsViewProviderFactory implements Factory {
    public final DelegateHolder module;

    public PackageOptionsViewProviderFactory(DelegateHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return (PackageOptionsPresenter.PackageOptionsView) module.delegate;
    }
}
