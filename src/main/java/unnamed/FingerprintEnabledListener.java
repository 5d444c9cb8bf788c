package unnamed;

import android.content.DialogInterface;

/**
 * OK on the fingerprint-enabled message: closes it and goes on with the login.
 */
public class FingerprintEnabledListener implements DialogInterface.OnClickListener {
    public final LoginFragment fragment;
    public final FingerprintEnabledDialog dialog;

    public FingerprintEnabledListener(LoginFragment fragment, FingerprintEnabledDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // Dismissed through the fragment, not the clicked interface, before the login goes on.
        dialog.dismiss();
        fragment.presenter.continueLogin();
    }
}
