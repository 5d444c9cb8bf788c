/*
 * Holds the login view and context given at construction for LoginViewProvider and
 * LegalConfigurationProvider to read.
 */
package unnamed;

import android.content.Context;

/**
 * The login screen's bindings: its view and the activity context.
 */
public class LoginModule {
    public final LoginPresenter.LoginView view;
    public final Context context;

    public LoginModule(LoginPresenter.LoginView view, Context context) {
        this.view = view;
        this.context = context;
    }
}
