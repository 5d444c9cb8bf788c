package unnamed;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Shows a screen's {@link UserFeedback} as a snackbar over the screen's view: its title, or its subtitle when
 * it has no title.
 */
public class DisplayableMediator {
    public final View view;

    public DisplayableMediator(View view) {
        this.view = view;
    }

    public void display(UserFeedback userFeedback) {
        RouteRequest request = userFeedback.getRequest();
        String text = request.title != null ? request.title : request.subtitle;
        Snackbar.make(view, text == null ? "" : text, Snackbar.LENGTH_LONG).show();
    }
}
