package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;

/**
 * The caller of a {@link TurboTask}: the intent that started the service and the application.
 */
public class TurboClient {
    public final Intent intent;
    public final TurboApplication environment;

    public TurboClient(Intent intent, TurboApplication environment) {
        this.intent = intent;
        this.environment = environment;
    }

    /** The request travels in the intent under the request type's name. */
    public BaseRequest buildRequest(TurboRequestType requestType) {
        // Returns null when the intent has no extra under that name. The cast fails if the extra
        // isn't a BaseRequest.
        return (BaseRequest) intent.getSerializableExtra(requestType.name());
    }

    public AppPreferences getPreferences() {
        return environment.getAppPreferences();
    }

    public Activity getActivity() {
        // Resolved on each call, so it follows the app's current activity.
        return environment.getCurrentActivity();
    }
}
