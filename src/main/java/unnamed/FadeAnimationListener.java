package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Second half of a view transition: once the anchor view has faded out it is hidden, and the
 * target view fades in; the transition's own listener hears the end of that.
 */
public class FadeAnimationListener extends AnimatorListenerAdapter {
    public final ViewTransitionState transition;

    public FadeAnimationListener(ViewTransitionState transition) {
        this.transition = transition;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The anchor leaves the layout only after its fade ends; the target then fades to full
        // opacity over the same duration.
        transition.anchorView.setVisibility(View.GONE);
        transition.targetView.animate().alpha(1).setDuration(transition.duration).setListener(transition.listener);
    }
}
