package unnamed;

import android.view.View;

/**
 * The exit button of the 360 experience dialog: closes the dialog and returns to the model details.
 */
public class Experience360Listener implements View.OnClickListener {
    public final ModelDetailsFragment fragment;
    public final Experience360Dialog dialog;

    public Experience360Listener(ModelDetailsFragment fragment, Experience360Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Hidden so the panorama is no longer shown once the dialog is gone.
        fragment.panoView.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
