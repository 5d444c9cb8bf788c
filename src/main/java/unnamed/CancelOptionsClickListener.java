/*
 * Handles a click by calling cancel on the fragment's presenter, which is read at click time, so
 * that field must be set before any click.
 */
package unnamed;

import android.view.View;

/** Closes the options picker without saving. */
public class CancelOptionsClickListener implements View.OnClickListener {
    public final ModelOptionsFragment fragment;

    public CancelOptionsClickListener(ModelOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.cancel();
    }
}
