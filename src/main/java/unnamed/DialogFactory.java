package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the app's simple message dialogs: a title, a message and one button.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    /**
     * The one button dismisses the dialog; listener may be null for a plain close.
     */
    public static AlertDialog createDialog(Context context, DialogInterface.OnClickListener listener, String title,
            String message, String button) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(button, listener).create();
    }
}
