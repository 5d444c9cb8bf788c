/*
 * Handles a click on an email row's delete button. It searches the fragment's email container for
 * the first child whose tag equals the clicked view's tag, ignoring case. It then shows a confirm
 * dialog whose delete action is an EmailDeleteConfirmListener bound to that row and to this
 * listener. The confirm listener reads the email field, which is the address the row was built
 * with, to tell the presenter what to remove.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class EmailDeleteClickListener implements View.OnClickListener {

    /**
     * The address given when the row was built; EmailDeleteConfirmListener passes it to the
     * presenter, while matching here uses view tags.
     */
    public final String email;
    public final SettingsFragment fragment;

    public EmailDeleteClickListener(SettingsFragment settingsFragment, final String email) {
        fragment = settingsFragment;
        this.email = email;
    }

    @Override
    public void onClick(final View view) {
        // SettingsFragment.addEmailItem tags both the delete button and its row with the same
        // email string, so the button's tag identifies its row.
        String emailId = (String)view.getTag();

        for (int e = 0; e < fragment.emailContainer.getChildCount(); ++e) {
            final View item = fragment.emailContainer.getChildAt(e);
            String childEmail = (String)item.getTag();

            if (childEmail != null && emailId.equalsIgnoreCase(childEmail)) {
                // The confirm listener goes in the same position as the delete label, and the
                // no-op listener goes with the cancel label.
                AlertDialog alertDialog = StringUtils.createAlertDialog(fragment.getActivity(), new EmailDeleteConfirmListener(this, item),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // do nothing during cancel
                            }
                        },
                        fragment.getString(StringResources.turbo_settings_bccAddressDeleteConfirm),
                        fragment.getString(StringResources.common_delete), fragment.getString(StringResources.common_cancel));

                alertDialog.show();
                break;
            }
        }
    }
}
