/*
 * Thin wrappers that pass toolbar setup to the static ToolbarHelper. The two initToolbar overloads
 * accept either a title resource or a ready string. The two showShareButton overloads either set
 * the listener together with the flag or change only the flag.
 */
package unnamed;

import android.view.View;

/**
 * Both initToolbar overloads set the title first, then run the same reset, show and
 * back-navigation sequence.
 */
public class BaseToolbarFragment extends BaseFragment {
    public void initToolbar(int titleRes) {
        ToolbarHelper.setToolbarTitleRes(titleRes);
        commonInit();
    }

    /**
     * Passes the flag and the listener together to ToolbarHelper. The one-argument overload below
     * changes only visibility.
     */
    public void showShareButton(boolean isShareButtonCorrect, View.OnClickListener onClickListener) {
        ToolbarHelper.setShareClickListener(isShareButtonCorrect, onClickListener);
    }

    /**
     * Changes visibility only and leaves the click listener as it is.
     */
    public void showShareButton(boolean isShareButtonCorrect) {
        ToolbarHelper.setShareButtonVisible(isShareButtonCorrect);
    }

    private void commonInit() {
        ToolbarHelper.resetToolbar();
        ToolbarHelper.showContentView();
        ToolbarHelper.configureBackNavigation();
    }

    public void initToolbar(String title) {
        ToolbarHelper.setToolbarTitle(title);
        commonInit();
    }
}
