package unnamed;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Shows a screen's {@link UserFeedback} as a snackbar over the screen's view.
 */
public class DisplayableMediator {
    public final View view;

    public DisplayableMediator(View view) {
        this.view = view;
    }

    /**
     * A null message shows an empty snackbar instead of passing null.
     */
    public void display(UserFeedback userFeedback) {
        String message = userFeedback.getMessage();
        Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_LONG).show();
    }
}
