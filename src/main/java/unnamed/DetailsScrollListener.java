package unnamed;

import android.view.View;

import com.gm.dsa.custom.ui.StickyScrollView;

/**
 * Collapses the model details filter strip while the details header is stuck at the top and
 * expands it again once the header scrolls back down.
 */
public class DetailsScrollListener implements StickyScrollView.ScrollViewListener {
    public final ModelDetailsFragment fragment;

    public DetailsScrollListener(ModelDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(StickyScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Checking visibility makes each shrink or expand fire once per transition, not on every
        // scroll step.
        boolean stripShown = fragment.filterStrip.getVisibility() == View.VISIBLE;
        // y above oldY means scrolling further down the content.
        if (scrollView.isSticky() && stripShown && y > oldY) {
            fragment.shrinkView(fragment.filterStrip);
        } else if (!scrollView.isSticky() && !stripShown && y < oldY) {
            fragment.expandView(fragment.filterStrip);
        }
    }
}
