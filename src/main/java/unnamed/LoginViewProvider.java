/*
 * Dagger factory that returns LoginModule.view on each get, throwing via Preconditions instead of
 * ever handing out null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the login screen's view from a {@link LoginModule}.
 */
public class LoginViewProvider implements Factory<LoginPresenter.LoginView> {
    public final LoginModule module;

    public LoginViewProvider(LoginModule module) {
        this.module = module;
    }

    @Override
    public LoginPresenter.LoginView get() {
        return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
