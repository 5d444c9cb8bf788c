package unnamed;

import android.content.DialogInterface;

/**
 * OK on the share dialog's notice: closes the notice; the share dialog stays open.
 */
public class AlertOkListener implements DialogInterface.OnClickListener {
    public final ShareDialogFragment fragment;

    public AlertOkListener(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses only the notice; the share dialog is left as it is.
        dialog.dismiss();
    }
}
