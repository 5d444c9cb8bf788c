package unnamed;

import android.content.DialogInterface;

/**
 * OK on the tablet's fingerprint-enabled dialog: closes it and goes on with the login.
 */
public class FingerprintEnabledClickListener implements DialogInterface.OnClickListener {
    public final LoginFragment fragment;

    public FingerprintEnabledClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before continuing, so the login step that follows starts with no dialog left
        // open.
        dialog.dismiss();
        fragment.presenter.continueLogin();
    }
}
