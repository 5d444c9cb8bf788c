/*
 * A Builder creates the dialog at once and changes it in place: each setter resolves a string
 * resource through the dialog's context and returns the same builder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's message dialog with one OK button, built from string resources.
 */
public class AppAlertDialog extends AlertDialog {
    public AppAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AppAlertDialog dialog;

        public Builder(Context context) {
            dialog = new AppAlertDialog(context);
        }

        public Builder setMessage(int messageRes) {
            // getString throws Resources.NotFoundException when messageRes names no string
            // resource.
            dialog.setMessage(dialog.getContext().getString(messageRes));
            return this;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, dialog.getContext().getString(textRes), listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /**
         * Returns the one dialog made in the constructor, so calling build twice gives the same
         * instance.
         */
        public AppAlertDialog build() {
            return dialog;
        }
    }
}
