package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * Dependencies of the general customer search form: the form as the presenter's view, its host
 * activity, the app's component registry, and the customer search screen that holds the form.
 */
public class CustomerSearchModule {
    public final CustomerSearchGeneralFragment view;
    public final FragmentActivity activity;
    public final ContextModule contextModule;
    public final CustomerSearchFragment customerSearchFragment;

    public CustomerSearchModule(CustomerSearchGeneralFragment view, FragmentActivity activity, ContextModule contextModule) {
        this.view = view;
        this.activity = activity;
        this.contextModule = contextModule;
        // The form must already be a child of this screen when the module is built; any other
        // parent fails the cast, and no parent leaves null.
        this.customerSearchFragment = (CustomerSearchFragment) view.getParentFragment();
    }
}
