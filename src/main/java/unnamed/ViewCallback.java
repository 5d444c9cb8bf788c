package unnamed;

import android.view.View;

/** Told when a view's animation ends. */
public interface ViewCallback {
    /**
     * view is the one whose animation has just ended.
     */
    void onAnimationEnd(View view);
}
