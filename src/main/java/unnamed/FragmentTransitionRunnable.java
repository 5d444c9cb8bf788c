/*
 * Deferred step of a fragment transition. When run, it calls
 * FragmentTransitions.callSharedElementStartEnd for the entering and exiting fragments with false
 * as the last argument. It then hands the root view and the epicenter Rect to the TransitionImpl's
 * getBoundsOnScreen.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;

public final class FragmentTransitionRunnable implements Runnable {
    public final Fragment enterFragment;
    public final Fragment exitFragment;
    public final boolean isPop;
    public final ArrayMap transition;
    public final View rootView;
    public final TransitionImpl epicenterCallback;
    public final Rect epicenter;

    public FragmentTransitionRunnable(Fragment enterFragment, Fragment exitFragment, boolean isPop, ArrayMap transition, View rootView, TransitionImpl epicenterCallback, Rect epicenter) {
        this.enterFragment = enterFragment;
        this.exitFragment = exitFragment;
        this.isPop = isPop;
        this.transition = transition;
        this.rootView = rootView;
        this.epicenterCallback = epicenterCallback;
        this.epicenter = epicenter;
    }

    @Override
    public void run() {
        FragmentTransitions.callSharedElementStartEnd(enterFragment, exitFragment, isPop, transition, false);
        // Without a root view the second step is skipped, so the epicenter Rect is left as the
        // caller passed it.
        if (this.rootView != null) {
            this.epicenterCallback.getBoundsOnScreen(this.rootView, this.epicenter);
        }
    }
}
