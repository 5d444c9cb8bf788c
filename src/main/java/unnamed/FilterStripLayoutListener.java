package unnamed;

import android.view.ViewTreeObserver;

/**
 * Once the model details filter strip is laid out, plays the header scroll hint if the headers
 * overflow the strip (widths are only known after layout); stops listening after the hint.
 */
public class FilterStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ModelDetailsFragment fragment;

    public FilterStripLayoutListener(ModelDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass until removed, reapplying the labels each time.
        fragment.showDropDownLabels(fragment.presenter.dropDownLabels);
        // Kept while the scroll hint is still due, so a later layout can play it.
        if (!fragment.shouldAnimateScroll) {
            fragment.filterStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
