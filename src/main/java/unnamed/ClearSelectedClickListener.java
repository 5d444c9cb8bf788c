/*
 * Each click goes straight to the fragment's presenter, which does the unselecting; the listener
 * holds no state of its own beyond the fragment it was built with.
 */
package unnamed;

import android.view.View;

/** Unselects every option of the options picker. */
public class ClearSelectedClickListener implements View.OnClickListener {
    public final ModelOptionsFragment fragment;

    public ClearSelectedClickListener(ModelOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.clearSelected();
    }
}
