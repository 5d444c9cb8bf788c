package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

public class WarningDialogs {
    // Overrides the reported SDK level when set.
    public static int sdkInt = 0;

    public static void showWarning(Context context, int message, int okText, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, ThemeIds.GvrDialogTheme);
        builder.setMessage(message)
                .setTitle(StringIds.dialog_title_warning)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(StringIds.cancel_button, new DialogInterface.OnClickListener() {
                    // Cancel does nothing beyond the dialog's own dismissal.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });

        AlertDialog dlg = builder.create();
        dlg.show();
    }

    public static boolean isNougatOrLater() {
        // sdkInt can only force true. A value below N still defers to the device's real level.
        return (sdkInt >= Build.VERSION_CODES.N || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N));
    }

    public static String getTag() {
        return "su1";
    }
}
