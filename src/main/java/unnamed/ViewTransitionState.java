/*
 * A mutable holder for one view transition: the view it starts from, the view it targets, an int
 * duration and an animator listener.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewTransitionState
{
    public View anchorView;
    public AnimatorListenerAdapter listener;
    public View targetView;
    public int duration;

    /**
     * fromView is stored as anchorView and toView as targetView. Callers read those field names,
     * not the parameter names.
     */
    public ViewTransitionState(View fromView, View toView, int duration, AnimatorListenerAdapter listener)
    {
        this.anchorView = fromView;
        this.targetView = toView;
        this.duration = duration;
        this.listener = listener;
    }
}
