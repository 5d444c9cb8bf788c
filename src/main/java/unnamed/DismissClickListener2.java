/*
 * Click listener that dismisses the popup dialog it was built with whenever its view is clicked.
 */
package unnamed;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {
    public final PopupDialog dialog;

    public DismissClickListener2(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
