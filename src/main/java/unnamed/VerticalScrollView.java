/*
 * Forwards every scroll position change to its listener when that listener is a
 * ScrollSynchronizer, so that paired views can follow it.
 */
package unnamed;

import android.content.Context;
import android.widget.ScrollView;

/** A vertical scroll view that reports its scrolling to a ScrollSynchronizer. */
public class VerticalScrollView extends ScrollView implements ScrollAware {
    public ScrollListener scrollListener;

    public VerticalScrollView(Context context) {
        super(context);
    }

    @Override
    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only a ScrollSynchronizer receives the position, as this view and the new left and top
        // offsets.
        if (scrollListener instanceof ScrollSynchronizer) {
            ((ScrollSynchronizer) scrollListener).sync(this, l, t);
        }
    }
}
