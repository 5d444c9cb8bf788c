/*
 * Runs when the user confirms an email delete. It removes the row view from the fragment's email
 * container, then asks the presenter to remove the address held by the originating click listener;
 * the pressed button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public class EmailDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final EmailDeleteClickListener clickListener_;
    public final View item_;

    public EmailDeleteConfirmListener(final EmailDeleteClickListener clickListener, final View item) {
        item_ = item;
        clickListener_ = clickListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        clickListener_.fragment.emailContainer.removeView(item_);
        clickListener_.fragment.presenter.removeEmail(clickListener_.email);
    }
}
