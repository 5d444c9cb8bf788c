package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A page of the share dialog. The dialog's pager holds these; the page shown last becomes the
 * dialog's page provider, and a page given as the dialog's attachment data supplies the mail's
 * subject and summary.
 */
public abstract class ShareDataSource extends BaseTitledFragment {

    /** The view the pager shows for this page. */
    public View getContentView() {
        // Fragment.getView returns null before the view is created and after it is destroyed.
        return getView();
    }

    /** Hands the page's choices to the dialog; pages without choices have nothing to hand on. */
    public void applySelection() {
    }

    public String getScreenTitle() {
        return "";
    }

    public String getDisclaimerText(Context context) {
        return "";
    }

    public String getSubject() {
        // Defaults to the screen title, which is empty unless a page overrides it.
        return getScreenTitle();
    }

    public String getSummaryHtml(Context context) {
        // Defaults to the disclaimer text, which is empty unless a page overrides it.
        return getDisclaimerText(context);
    }

    public void reload() {
    }

    public void setRefreshPending(boolean pending) {
    }

    public void setMode(CategoryType mode) {
    }
}
