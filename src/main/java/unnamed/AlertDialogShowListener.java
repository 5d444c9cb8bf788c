/*
 * Recolors an AlertDialog's positive and negative buttons with the alert_dialog_button_text_color
 * resource once the dialog is shown. The two click listeners only decide which buttons get
 * recolored, and this class never attaches them to the buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogShowListener implements DialogInterface.OnShowListener
{
    public final DialogInterface.OnClickListener negativeListener;
    public final DialogInterface.OnClickListener positiveListener;
    public final AlertDialog dialog;
    public final Context context;

    /**
     * Arguments arrive in the order positive listener, dialog, context, negative listener, which
     * differs from the field order.
     */
    public AlertDialogShowListener(DialogInterface.OnClickListener positive, AlertDialog alertDialog, Context context, DialogInterface.OnClickListener negative)
    {
        positiveListener = positive;
        dialog = alertDialog;
        this.context = context;
        negativeListener = negative;
    }

    public void onShow(DialogInterface dialogInterface)
    {
        if (positiveListener != null)
        {
            // Only buttons given a listener are recolored.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(ColorIds.alert_dialog_button_text_color));
        }
        if (negativeListener != null)
        {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(ColorIds.alert_dialog_button_text_color));
        }
    }
}
