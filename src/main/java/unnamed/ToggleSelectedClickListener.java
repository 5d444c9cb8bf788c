package unnamed;

import android.view.View;

/** Shows or hides the selected options list of the options picker. */
public class ToggleSelectedClickListener implements View.OnClickListener {
    public final ModelOptionsFragment fragment;

    public ToggleSelectedClickListener(ModelOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The presenter holds the shown state; this click only flips it.
        fragment.presenter.toggleSelectedShown();
    }
}
