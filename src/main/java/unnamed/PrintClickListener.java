/*
 * Click handler for the print action: each tap asks the presenter of the fragment passed to the
 * constructor to print the overview.
 */
package unnamed;

import android.view.View;

public class PrintClickListener implements View.OnClickListener {

    private final ModelDetailsFragment modelDetailsFragment;

    public PrintClickListener(ModelDetailsFragment modelDetailsFragment) {
        this.modelDetailsFragment = modelDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        modelDetailsFragment.presenter.printOverview();
    }
}
