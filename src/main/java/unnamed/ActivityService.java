package unnamed;

import android.content.Context;

/**
 * The request launcher that a screen's component provides from its activity's context; it sends
 * requests as TurboServiceLauncher does.
 */
public class ActivityService extends TurboServiceLauncher {
    /**
     * Adds no behaviour to TurboServiceLauncher; only the context differs per screen.
     */
    public ActivityService(Context context) {
        super(context);
    }
}
