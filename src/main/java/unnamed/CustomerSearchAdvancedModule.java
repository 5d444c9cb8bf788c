package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * Dependencies of the advanced customer search form: the form as the presenter's view, its host
 * activity and the device facts.
 */
public class CustomerSearchAdvancedModule {
    public final CustomerSearchAdvancedFragment view;
    public final FragmentActivity activity;
    public final DeviceInfo deviceInfo;

    /**
     * The same form object serves as the presenter's view; none of the arguments is checked for
     * null here.
     */
    public CustomerSearchAdvancedModule(CustomerSearchAdvancedFragment view, FragmentActivity activity, DeviceInfo deviceInfo) {
        this.view = view;
        this.activity = activity;
        this.deviceInfo = deviceInfo;
    }
}
