package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the enable-fingerprint question: closes it and goes on with the login.
 */
public class FingerprintCancelListener implements DialogInterface.OnClickListener {
    public final LoginFragment fragment;
    public final EnableFingerprintDialog dialog;

    public FingerprintCancelListener(LoginFragment fragment, EnableFingerprintDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // Recorded as prompted before going on, so the login continues with the question marked as
        // asked.
        dialog.dismiss();
        fragment.turboDatasource.markFingerprintAuthPrompted();
        fragment.presenter.continueLogin();
    }
}
