package unnamed;

import android.view.View;

/** Saves the options picked and closes the picker. */
public class SaveOptionsClickListener implements View.OnClickListener {
    public final ModelOptionsFragment fragment;

    public SaveOptionsClickListener(ModelOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Saving and closing are both left to the presenter's save.
        fragment.presenter.save();
    }
}
