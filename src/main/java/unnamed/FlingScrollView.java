/*
 * Horizontal scroll view that drives flings with its own OverScroller and passes scroll position
 * changes to an optional listener. A fling restarts the scroller from the current scroll position
 * and posts flingRunnable, which was built around this view, to the view's message queue.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

/**
 * A horizontal scroll view with its own fling handling.
 */
public class FlingScrollView extends HorizontalScrollView implements ScrollAware {
    public ScrollListener scrollListener = null;
    public Runnable       flingRunnable;
    public OverScroller   scroller;
    public FlingScrollView(Context context) {
        super(context);

        scroller      = new OverScroller(getContext());
        flingRunnable = new FlingRunnable(this);
    }
    /**
     * The X range runs from zero to the first child's width and Y is fixed at zero, so a fling
     * only moves sideways; the view must have a child when this is called.
     */
    @Override
    public void fling(int velocityX) {
        // Clear the current animation
        scroller.forceFinished(true);
        // Set the fling animation
        scroller.fling(getScrollX(), getScrollY(), velocityX, 0,
                0, this.getChildAt(0).getWidth(), 0, 0);
        // Perform the fling animation
        this.post(flingRunnable);
    }
    public ScrollListener getScrollListener() {
        return scrollListener;
    }
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The listener is cast to ScrollChangeHandler, so any listener set here must implement
        // that type or a ClassCastException follows.
        if (scrollListener != null)
            ((ScrollChangeHandler) scrollListener).onScrollChanged(this, l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final boolean handled = super.onTouchEvent(ev);

        if (handled && ev.getAction() == MotionEvent.ACTION_UP) {
            if (scroller.isFinished())
                return handled;
        }

        return handled;
    }
    @Override
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
