package unnamed;

import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * Cancel button of the locate filter dialogs: closes the dialog, keeping the old filter.
 */
public class CancelClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    /**
     * Both dialog types are DialogFragments and are stored under that common type.
     */
    public CancelClickListener(LocateFilterDialogFragment dialog) {
        this.dialog = dialog;
    }

    public CancelClickListener(PhoneFieldView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses; nothing is passed back to the caller.
        dialog.dismiss();
    }
}
