/*
 * Builds a non-cancelable alert that asks whether to turn on fingerprint login. The message
 * includes the short app name from turboConfiguration. The OK and Cancel buttons run the
 * caller-set okListener and cancelListener. turboConfiguration must be set before the dialog is
 * created, because onCreateDialog reads it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.gm.dsa.entitlement.TurboConfiguration;

/**
 * Asks after a login whether to enable fingerprint login for the app.
 */
public class EnableFingerprintDialog extends DialogFragment {
    public DialogInterface.OnClickListener okListener;
    public DialogInterface.OnClickListener cancelListener;
    public TurboConfiguration turboConfiguration;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With the dialog not cancelable, back presses and outside touches do not close it, so one
        // of the two buttons decides.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(StringResources.login_common_enableFingerprintAuth)
                .setMessage(getString(StringResources.login_loginView_fingerprintAuthForDSA, turboConfiguration.getShortAppName()))
                .setPositiveButton(StringResources.common_ok, okListener)
                .setNegativeButton(StringResources.common_cancel, cancelListener)
                .create();
    }
}
