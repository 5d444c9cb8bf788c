/*
 * Returns the view stored in the module on every get call without wrapping it, and throws a
 * NullPointerException with Dagger's message when that view is null, so a missing dialog fails at
 * injection time.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the password re-entry dialog's view from a {@link ReauthenticationModule}.
 */
public class ReauthenticationViewProvider implements Factory<ReauthenticationPresenter.LoginView> {
    public final ReauthenticationModule module;

    public ReauthenticationViewProvider(ReauthenticationModule module) {
        this.module = module;
    }

    @Override
    public ReauthenticationPresenter.LoginView get() {
        return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
