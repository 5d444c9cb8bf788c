/*
 * Animator listener tied to one bottom bar: at start it calls d.b with 0 and 180, and at end it
 * passes the event code given at construction to the bar's b method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.BaseTransientBottomBar;

public class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bottomBar;
    public final int event;

    public SnackbarAnimatorListener(BaseTransientBottomBar bottomBarToUpdate, int event) {
        this.bottomBar = bottomBarToUpdate;
        this.event = event;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.bottomBar.d.b(0, 180);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.bottomBar.b(this.event);
    }
}
