package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Shown the first time the user stops a tutorial: the tutorials stay under Using the app in the
 * side menu. Shown once.
 */
public class DoNotShowDialog extends DialogFragment {
    /**
     * Marked seen when the dialog is built, so leaving it with back still counts as seen.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((TurboApplication) getActivity().getApplication()).getAppPreferences().markSelfHelpTutorialSeen();
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.common_tutorial_self_help_side_menu)
                .setPositiveButton(R.string.common_ok, null)
                .create();
    }
}
