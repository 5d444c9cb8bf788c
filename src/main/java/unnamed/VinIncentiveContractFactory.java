package unnamed;

public final class VinIncentiveContractFactory implements Provider2 {
    public final VinIncentiveModule module;

    public VinIncentiveContractFactory(VinIncentiveModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Object contract = module.contract();
        // A null contract from the module fails here, not later where it is used.
        ComponentBinder.checkNotNull(contract, "Cannot return null from a non-@Nullable @Provides method");
        return contract;
    }
}
