/*
 * Listener that keeps an owner's list of active animators current: an animator is added when it
 * starts and, when it ends, removed both from that list and from the shared running-animators map
 * passed in.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorTracker extends AnimatorListenerAdapter {
    public final AnimatorHost owner;
    public final ArrayMap runningAnimators;

    public AnimatorTracker(AnimatorHost owner, ArrayMap runningAnimators) {
        this.owner = owner;
        this.runningAnimators = runningAnimators;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.runningAnimators.remove(animator);
        this.owner.animators.remove(animator);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.owner.animators.add(animator);
    }
}
