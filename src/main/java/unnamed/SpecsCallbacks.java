package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * The intent that started the service, and the application, for the requests it runs.
 */
public class SpecsCallbacks {
    public final Intent intent;
    public final TurboApplication app;

    public SpecsCallbacks(Intent intent, TurboApplication app) {
        this.intent = intent;
        this.app = app;
    }

    /**
     * Looked up on each call, so it follows the application's current activity rather than one
     * fixed at construction.
     */
    public Activity getActivity() {
        return app.getCurrentActivity();
    }
}
