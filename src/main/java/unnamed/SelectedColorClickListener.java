/*
 * A click anywhere on the view flips the dialog's include-selected-color check box.
 */
package unnamed;

import android.view.View;

public class SelectedColorClickListener implements View.OnClickListener {
    public final LocateFilterDialogFragment dialog;

    public SelectedColorClickListener(LocateFilterDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.includeSelectedColorCheckBox.toggle();
    }
}
