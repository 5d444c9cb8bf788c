/*
 * Tints the positive and negative buttons of an AlertDialog with the
 * alert_dialog_button_text_color resource when the dialog is shown. It must be registered as that
 * dialog's OnShowListener, and the dialog and context passed in supply the buttons and the
 * resources.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final DialogInterface.OnClickListener positiveListener;
    public final AlertDialog dialog;
    public final Context context;
    public final DialogInterface.OnClickListener negativeListener;

    public DialogButtonColorListener(DialogInterface.OnClickListener positiveListener, AlertDialog dialog, Context context, DialogInterface.OnClickListener negativeListener) {
        this.positiveListener = positiveListener;
        this.dialog = dialog;
        this.context = context;
        this.negativeListener = negativeListener;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Each button is recoloured only when its listener was passed in as non-null; the
        // listeners themselves are never attached to the dialog here, they only decide which
        // buttons get the colour.
        if (positiveListener != null) {
            Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveBtn.setTextColor(context.getResources().getColor(R.color.alert_dialog_button_text_color));
        }
        if (negativeListener != null) {
            Button negativeBtn = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeBtn.setTextColor(context.getResources().getColor(R.color.alert_dialog_button_text_color));
        }
    }
}
