package unnamed;

import android.view.View;

/**
 * Shows the password re-entry dialog's error text after the back end refused the password.
 */
public class ShowLoginErrorTask implements Runnable {
    public final ReauthenticationDialog loginDialog;

    public ShowLoginErrorTask(ReauthenticationDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void run() {
        // Only makes the text visible; nothing here hides it again.
        loginDialog.videoErrorText.setVisibility(View.VISIBLE);
    }
}
