/*
 * Dialog button handler holding the login screen and the question dialog it dismisses.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * OK on the enable-fingerprint question: closes it and starts enabling fingerprint login.
 */
public class FingerprintOkListener implements DialogInterface.OnClickListener {
    public final LoginFragment fragment;
    public final EnableFingerprintDialog dialog;

    public FingerprintOkListener(LoginFragment fragment, EnableFingerprintDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.dismiss();
        // The same record-then-enable steps as the OK handler in FingerprintDialogRunnable, here
        // after dismissing the dialog fragment itself.
        fragment.turboDatasource.markFingerprintAuthPrompted();
        fragment.presenter.onEnableFingerprint();
    }
}
