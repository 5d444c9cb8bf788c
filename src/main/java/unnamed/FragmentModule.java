package unnamed;

import android.support.v4.app.Fragment;

/**
 * Module of a screen's component that supplies the screen itself (as its presenter's view).
 */
public class FragmentModule {
    public final Fragment fragment;
    /**
     * Not final; null when the one-argument constructor is used, since only the two-argument one
     * sets it.
     */
    public com.gm.dsa.rest.sdk.response.Vehicle vehicle;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentModule(Fragment fragment, com.gm.dsa.rest.sdk.response.Vehicle vehicle) {
        this.fragment = fragment;
        this.vehicle = vehicle;
    }
}
