package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides the password re-entry dialog's view from a {@link FingerprintModule2}.
 */
public class FingerprintViewProvider implements Provider2<ReauthenticationPresenter.LoginView> {
    public final FingerprintModule2 module;

    public FingerprintViewProvider(FingerprintModule2 module) {
        this.module = module;
    }

    @Override
    public ReauthenticationPresenter.LoginView get() {
        return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
