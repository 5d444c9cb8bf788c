/*
 * Follows one visibility animation on its owning VisibilityAnimator. On start it makes the target
 * visible and records the running animator with state 1. On end it resets the state to 0 and
 * clears the animator. Then, unless the animation was cancelled, it applies the final visibility
 * and calls onHidden. Android calls onAnimationCancel before onAnimationEnd, which is why the flag
 * set there is checked at the end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final VisibilityAnimator owner;
    public final boolean visible;
    public final VisibilityAnimator.VisibilityCallback callback;

    public boolean cancelled;

    public VisibilityAnimatorListener(VisibilityAnimator owner, boolean visible,
                               VisibilityAnimator.VisibilityCallback callback) {
        this.owner = owner;
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Make the target visible while it is animated.
        owner.visibilityTarget.setVisibility(View.VISIBLE, visible);
        owner.animationState = 1;
        owner.currentAnimator = animation;
        // Resetting the flag means a reused listener does not carry a cancel over from an earlier
        // run.
        cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.animationState = 0;
        owner.currentAnimator = null;
        // A cancelled animation gets no final visibility and no callback.
        if (cancelled) {
            return;
        }
        // Set the final visibility.
        owner.visibilityTarget.setVisibility(visible ? View.GONE : View.INVISIBLE, visible);
        if (callback != null) {
            callback.onHidden();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }
}
