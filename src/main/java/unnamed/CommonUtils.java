/*
 * Static helpers: two emptiness tests that differ on whitespace, a cell formatter built on the
 * stricter one, and a raw resource reader that delegates. The alert dialog builders route
 * everything through createDialog, and the error and simple dialogs are one-button shortcuts into
 * it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.io.IOException;

/**
 * Text checks and the login screens' alert dialogs.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Only null or zero length counts as empty, so "  " is not empty here.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Trims first, so "  " counts as empty, unlike with isEmpty.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A value for a share table cell: an absent value is an empty cell. */
    public static String formatValue(String value) {
        return isNullOrEmpty(value) ? "" : value;
    }

    /**
     * Delegates to RawResourceReader; an IOException from it passes straight to the caller.
     */
    public static String readRawResource(Context context, int resId) throws IOException {
        return RawResourceReader.readRawResource(context, resId);
    }

    /** A dialog showing view (or the title and message), with a button for each non-null text. */
    public static AlertDialog createDialog(Context context, View view, DialogInterface.OnClickListener firstListener,
            DialogInterface.OnClickListener secondListener, String title, String message, String firstButton,
            String secondButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view).setTitle(title).setMessage(message);
        // A null button text leaves that button out, so a one-button dialog passes null for the
        // second text and its listener.
        if (firstButton != null) {
            builder.setPositiveButton(firstButton, firstListener);
        }
        if (secondButton != null) {
            builder.setNegativeButton(secondButton, secondListener);
        }
        return builder.create();
    }

    public static AlertDialog createErrorDialog(Context context, DialogInterface.OnClickListener okListener, String title,
            String message, String okButton) {
        // No custom view and no second button; okListener runs when the positive button is
        // pressed.
        return createDialog(context, null, okListener, null, title, message, okButton, null);
    }

    public static AlertDialog createSimpleDialog(Context context, String title, String message, String okButton) {
        return createDialog(context, null, null, null, title, message, okButton, null);
    }
}
