package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * The activity that a screen's component is built for.
 */
public class ActivityModule {
    /**
     * Also serves as the context of ActivityService and, cast, as HomeView.
     */
    public final FragmentActivity activity;

    public ActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }
}
