/*
 * Forwards a click to the presenter held by the given fragment; the fragment only supplies that
 * presenter and its data.
 */
package unnamed;

import android.view.View;

/**
 * Opens the gm_family_first_url link of the useful-links screen.
 */
public class FamilyFirstLinkClickListener implements View.OnClickListener {
    public final UsefulLinksFragment fragment;

    public FamilyFirstLinkClickListener(UsefulLinksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The address is read from the presenter's useful-links data at click time, not when the
        // listener is built.
        fragment.presenter.openLink(fragment.presenter.getUsefulLinks().gm_family_first_url);
    }
}
