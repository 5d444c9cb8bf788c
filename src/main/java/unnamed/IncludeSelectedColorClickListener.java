/*
 * Makes a tap on the include-selected row flip the dialog's checkbox, so the whole row works as
 * the box.
 */
package unnamed;

import android.view.View;

public class IncludeSelectedColorClickListener implements View.OnClickListener {
    public final PhoneFieldView dialog;

    public IncludeSelectedColorClickListener(PhoneFieldView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.includeSelectedCheckBox.toggle();
    }
}
