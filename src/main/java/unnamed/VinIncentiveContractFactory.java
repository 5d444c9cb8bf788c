/*
 * Dagger factory that returns the contract from VinIncentiveModule on each get(), throwing
 * NullPointerException when the module returns null, because the provider method is not marked
 * nullable.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VinIncentiveContractFactory implements Factory {
    public final VinIncentiveModule module;

    public VinIncentiveContractFactory(VinIncentiveModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Object contract = module.contract();
        Preconditions.checkNotNull(contract, "Cannot return null from a non-@Nullable @Provides method");
        return contract;
    }
}
