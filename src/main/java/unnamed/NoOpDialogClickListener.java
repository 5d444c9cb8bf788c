/*
 * Dialog click listener whose onClick returns immediately, whatever dialog or button index it
 * receives.
 */
package unnamed;

import android.content.DialogInterface;

/** Click listener that does nothing. */
public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(ModelYearHost modelYearHost) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}// NOP
}
