/*
 * Dialog button listener that reports a negative choice (false) to its callback and then dismisses
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final ChoiceDialog.Callback listener;

    public DismissClickListener(ChoiceDialog.Callback view) {
        this.listener = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The callback runs before dismiss, while the dialog is still showing.
        this.listener.onChoice(false);
        dialog.dismiss();
    }
}
