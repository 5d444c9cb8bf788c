/*
 * A one-button dialog fragment whose button handler is whatever was stored in listener when the
 * dialog is created.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Tells that fingerprint login is now enabled.
 */
public class FingerprintEnabledDialog extends DialogFragment {
    /**
     * Set this before onCreateDialog runs; a null still lets the OK button close the dialog, but
     * with no follow-up.
     */
    public DialogInterface.OnClickListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Non-cancelable, so the OK button is the way out.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(StringResources.common_fingerprintEnabledTitle)
                .setMessage(StringResources.common_fingerprintEnabled)
                .setPositiveButton(StringResources.common_ok, listener)
                .create();
    }
}
