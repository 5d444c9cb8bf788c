package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * Dependencies of the person-match candidates screen: the screen as the presenter's view and its
 * host activity.
 */
public class CustomerSearchResultsModule {
    public final CustomerSearchResultsFragment view;
    public final FragmentActivity activity;

    /**
     * The screen itself serves as the presenter's view; nothing is checked for null here.
     */
    public CustomerSearchResultsModule(CustomerSearchResultsFragment view, FragmentActivity activity) {
        this.view = view;
        this.activity = activity;
    }
}
