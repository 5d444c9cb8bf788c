package com.gm.dsa.custom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The model details scroll view: its header counts as stuck once the content has scrolled past
 * the header margin (the image strip above it), and scroll changes go to one listener.
 */
public class StickyScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(StickyScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public int headerMargin;
    public ScrollViewListener scrollViewListener;

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The margin is compared with getScrollY(), so it is in pixels.
     */
    public void setHeaderMargin(int headerMargin) {
        this.headerMargin = headerMargin;
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    /**
     * The header counts as stuck from the margin itself onward. With a margin of 120, a scrollY of
     * 120 is sticky and 119 is not.
     */
    public boolean isSticky() {
        return getScrollY() >= headerMargin;
    }

    /**
     * Only one listener is held, and it may be null. The superclass runs first on every scroll
     * change.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
