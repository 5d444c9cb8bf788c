/*
 * Click handler for the share-by-email action: each tap calls shareByEmail on the presenter of the
 * fragment passed to the constructor.
 */
package unnamed;

import android.view.View;

public class EmailClickListener implements View.OnClickListener {

    private final ModelDetailsFragment modelDetailsFragment;

    public EmailClickListener(ModelDetailsFragment modelDetailsFragment) {
        this.modelDetailsFragment = modelDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        modelDetailsFragment.presenter.shareByEmail();
    }
}
