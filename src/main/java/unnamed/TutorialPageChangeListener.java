package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/**
 * Follows the tutorial dialog's pages: the last page's button finishes the tutorial (Got it, or
 * Close in close mode), the others go to the next page.
 */
public class TutorialPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final TutorialDialogFragment fragment;

    public TutorialPageChangeListener(TutorialDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPage = position;
        // Set the page key before tracking, so the event names the newly shown page.
        fragment.analytics.nextPageKey = TutorialDialogFragment.currentPageKey(fragment);
        fragment.analytics.trackAnalyticEvent(DSALogEntry.EventAction.TutorialsNext);
        // The last page is at size minus 1, e.g. with 3 pages it is position 2.
        if (position + 1 == fragment.pages.size()) {
            fragment.nextButton.setText(fragment.isCloseMode() ? R.string.common_close : R.string.common_tutorial_gotIt);
        } else {
            fragment.nextButton.setText(R.string.common_next);
        }
        // Enable first, so a disabled state left over from the previous page doesn't carry over.
        fragment.enableNextButton();
        // A locked page keeps the button disabled only while its first view shows (a page loaded ahead may be past it).
        if (fragment.pages.get(position) instanceof LockedPage && ((LockedPage) fragment.pages.get(position)).viewA.getVisibility() == View.VISIBLE) {
            fragment.disableNextButton();
        }
    }
}
