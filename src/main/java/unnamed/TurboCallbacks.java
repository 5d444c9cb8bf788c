package unnamed;

import android.content.Intent;

/**
 * The caller of the turbo and model requests, as TurboService and ModelService make it.
 */
public class TurboCallbacks extends TurboClient {
    public TurboCallbacks(Intent intent, TurboApplication app) {
        // Adds nothing to TurboClient: same intent and application.
        super(intent, app);
    }
}
