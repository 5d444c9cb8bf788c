/*
 * Runnable that shows an alert dialog built from three string resources read through the view's
 * context, and clears the view's password field once that dialog is dismissed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class TouchIdPasswordErrorTask implements Runnable {
    public final ReauthenticationDialog2 settingsView;

    public TouchIdPasswordErrorTask(ReauthenticationDialog2 view) {
        this.settingsView = view;
    }

    @Override
    public void run() {
        AlertDialog dialog = StringUtils.createAlertDialog(
            this.settingsView.context,
            null,
            this.settingsView.context.getString(ResourceIds4.turbo_settings_touchIDInvalidPassword),
            this.settingsView.context.getString(ResourceIds4.turbo_settings_touchIDPasswordMustBeValid),
            this.settingsView.context.getString(ResourceIds4.common_ok));
        // The listener is attached before show, so any way the dialog closes empties the password
        // field, not only the button.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TouchIdPasswordErrorTask.this.settingsView.passwordField.setText("");
            }
        });
        dialog.show();
    }

}
