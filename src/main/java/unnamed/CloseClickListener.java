package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Closes the activity it is given, returning to the screen below.
 */
public class CloseClickListener implements View.OnClickListener {
    public final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() ends only this activity, so the screen below it shows again.
        activity.finish();
    }
}
