/*
 * Click handler that asks the fragment's presenter to open the recall-center address from its
 * useful links.
 */
package unnamed;

import android.view.View;

/**
 * Opens the gm_recall_center_url link of the useful-links screen.
 */
public class RecallsLinkClickListener implements View.OnClickListener {
    public final UsefulLinksFragment fragment;

    public RecallsLinkClickListener(UsefulLinksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The links are read at click time, not when the listener is built.
        fragment.presenter.openLink(fragment.presenter.getUsefulLinks().gm_recall_center_url);
    }
}
