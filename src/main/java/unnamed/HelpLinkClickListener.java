/*
 * Opens the how-to-help-customer link of the useful links screen when its row is tapped.
 */
package unnamed;

import android.view.View;

/**
 * Opens the how_to_help_customer_url link of the useful-links screen.
 */
public class HelpLinkClickListener implements View.OnClickListener {
    public final UsefulLinksFragment fragment;

    public HelpLinkClickListener(UsefulLinksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Reads the url at click time, so it uses whatever links the presenter holds then.
        fragment.presenter.openLink(fragment.presenter.getUsefulLinks().how_to_help_customer_url);
    }
}
