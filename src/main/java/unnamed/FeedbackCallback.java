package unnamed;

/**
 * The in-app feedback dialog as its pages see it: a choice made on a page shows the dialog's
 * previous/next button bar.
 */
public interface FeedbackCallback {
    /**
     * Called once the user has made a choice on a page.
     */
    void showButtonBar();
}
