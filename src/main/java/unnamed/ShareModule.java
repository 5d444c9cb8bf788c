package unnamed;

import com.gm.dsa.rest.sdk.response.Vehicle;

/**
 * The share dialog's own bindings: its view, the vehicle shared and the share method.
 */
public final class ShareModule {
    /**
     * All three fields are final and set only by the constructor, which checks none of them for
     * null.
     */
    public final ShareViewModel.ShareView view;
    public final Vehicle vehicle;
    public final ShareMethod shareMethod;

    public ShareModule(ShareViewModel.ShareView view, Vehicle vehicle, ShareMethod shareMethod) {
        this.view = view;
        this.vehicle = vehicle;
        this.shareMethod = shareMethod;
    }
}
