/*
 * Deferred popup show that does nothing unless the anchor view exists and is attached to a window,
 * since a popup needs the window token.
 */
package unnamed;

import android.view.View;

public class ShowPopupRunnable
implements Runnable {
    public final DropDownPopup popup;

    public ShowPopupRunnable(DropDownPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        View view = this.popup.anchor;
        if (view == null || view.getWindowToken() == null) return;
        this.popup.show();
    }
}
