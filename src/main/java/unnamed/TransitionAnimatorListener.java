/*
 * Keeps a VisibilityAnimator in step with one animation. On start it makes the view visible and
 * stores state 2 and the running animator. On end it resets state to 0 and clears the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class TransitionAnimatorListener extends AnimatorListenerAdapter {

    public final VisibilityAnimator owner;
    public final boolean showing;
    public final VisibilityAnimator.VisibilityCallback endListener;

    public TransitionAnimatorListener(VisibilityAnimator owner, boolean showing, VisibilityAnimator.VisibilityCallback endListener) {
        this.owner = owner;
        this.showing = showing;
        this.endListener = endListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.state = 0;
        owner.animator = null;
        if (endListener != null) {
            // onShown is called at the end whatever the showing flag is, and only when a callback
            // was given.
            endListener.onShown();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.viewHelper.setVisibility(View.VISIBLE, showing);
        owner.state = 2;
        owner.animator = animation;
    }
}
