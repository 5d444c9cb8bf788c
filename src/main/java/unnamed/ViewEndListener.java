package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener that hands the view to the callback when the animation ends.
 */
public class ViewEndListener extends AnimatorListenerAdapter {

    public final ViewCallback callback;
    public final View view;

    /**
     * The transition argument is not kept; only the callback and view are stored.
     */
    public ViewEndListener(TransitionHost transition, ViewCallback callback, View imageStatus2) {
        this.callback = callback;
        view = imageStatus2;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The callback receives the stored view, not the animator.
        callback.onAnimationEnd(view);
    }

}
