package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Keeps the registered scroll views at the same scroll position as whichever one moves. */
public class ScrollSynchronizer implements ScrollChangeHandler {
    public final List<View> views = new ArrayList<>();

    public void register(ScrollAware view) {
        // The listener is set before the cast below. A ScrollAware that is not a View is still
        // listened to, but then the cast fails. Registering the same view twice lists it twice.
        view.setScrollListener(this);
        views.add((View) view);
    }

    @Override
    public void onScrollChanged(FlingScrollView view, int l, int t, int oldl, int oldt) {
        sync(view, l, t);
    }

    public void sync(View source, int l, int t) {
        for (View view : views) {
            // The moving view is skipped. Each scrollTo fires that view's own scroll change and
            // comes back here. It stops because View.scrollTo to the position a view already has
            // does nothing.
            if (view != source) {
                view.scrollTo(l, t);
            }
        }
    }
}
