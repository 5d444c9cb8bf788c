/*
 * Builds an alert dialog around an already prepared view and registers it with the home activity
 * before showing it; as a Runnable it can be posted to run later.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.gm.dsa.activity.HomeActivity;

/**
 * Shows the tablet's enable-fingerprint question (its inflated view) on the UI thread: OK enables
 * fingerprint login, Cancel goes on with the login.
 */
public class FingerprintDialogRunnable implements Runnable {
    public final LoginFragment fragment;
    public final View view;

    public FingerprintDialogRunnable(LoginFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        // The arguments are the activity, the view, the positive and negative handlers, two nulls,
        // then the OK and Cancel labels; the first handler is the OK one.
        AlertDialog dialog = CommonUtils.createDialog(fragment.getActivity(), view,
                (d, which) -> {
                    // Both buttons record that the question was asked before acting, so either
                    // answer marks the prompt as shown.
                    fragment.turboDatasource.markFingerprintAuthPrompted();
                    fragment.presenter.onEnableFingerprint();
                },
                (d, which) -> {
                    fragment.turboDatasource.markFingerprintAuthPrompted();
                    fragment.presenter.continueLogin();
                },
                null, null, fragment.getString(StringResources.common_ok), fragment.getString(StringResources.common_cancel));
        ((HomeActivity) fragment.getActivity()).setDialog(dialog);
        // Not cancelable, so back or outside taps cannot close it; the user must pick one of the
        // two buttons and their follow-ups.
        dialog.setCancelable(false);
        dialog.show();
    }
}
