package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialog fragments: whether the device is a tablet, and the progress dialog shown while a
 * dialog waits for the back end.
 */
public class BaseDialogFragment extends DialogFragment {
    public TurboProgressDialog turboProgressDialog;

    public boolean isTablet() {
        // LARGE and XLARGE size classes count as tablet, which is a different rule from the 600dp
        // test in BaseAnalyticsLogger.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void showProgressDialog(Context context) {
        if (turboProgressDialog == null) {
            // The dialog is made with the first context passed and reused on later calls, whatever
            // their context, until hideProgressDialog runs.
            turboProgressDialog = new TurboProgressDialog(context, 0);
        }
        if (!turboProgressDialog.isShowing()) {
            turboProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (turboProgressDialog != null && turboProgressDialog.isShowing()) {
            turboProgressDialog.dismiss();
        }
        // The dialog is dropped after dismissal, so the next show builds a new one with the
        // context given then.
        turboProgressDialog = null;
    }
}
