/*
 * Plain holder for the dialog's view and context, read by providers such as
 * ReauthenticationViewProvider.
 */
package unnamed;

import android.content.Context;

/**
 * The password re-entry dialog's bindings: its view and a context.
 */
public class ReauthenticationModule {
    public final ReauthenticationPresenter.LoginView view;
    public final Context context;

    public ReauthenticationModule(ReauthenticationPresenter.LoginView view, Context context) {
        this.view = view;
        this.context = context;
    }
}
