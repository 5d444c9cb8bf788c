package unnamed;

import android.support.v4.app.FragmentManager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A dialog fragment that shows a supplied dialog and forwards cancel events to a listener
 */
public class CancelableDialogFragment extends BaseDialogFragment {
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;

    /**
     * Override the dialog cancel callback to pass on the event
     * @param dialog The represented dialog
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel events are dropped when no listener is set.
        if(cancelListener != null){
            cancelListener.onCancel(dialog);
        }
    }

    /**
     * Returns the supplied dialog; without one, the fragment is not shown as a dialog
     * @param savedInstanceState The activity bundle
     * @return The represented dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // Without a supplied dialog, showsDialog is switched off and null is returned, so the
        // fragment behaves as a plain fragment.
        if(dialog != null){
            return dialog;
        }else{
            setShowsDialog(false);
            return dialog;
        }
    }

    /**
     * Calls straight through to the base class show.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
            super.show(manager, tag);
    }
}
