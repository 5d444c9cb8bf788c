package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gm.dsa.core.sdk.service.AuthenticateService;

/**
 * Starts AuthenticateService with action AUTHENTICATE and the user under extra USER; the outcome
 * comes back as LoginEvent or LoginFailEvent on the event bus.
 */
public class AccountManager {
    public final Context context;

    public AccountManager(Context context) {
        this.context = context;
    }

    /**
     * Returns at once; the service runs the login, and the result arrives only as an event.
     */
    public void requestLogin(SessionInfo user) {
        Intent intent = new Intent(this.context, AuthenticateService.class);
        intent.setAction(AuthenticateService.AuthenticateAction.AUTHENTICATE.name());
        // The extra is keyed by the enum's name, so the service must read it under the same key.
        intent.putExtra(AuthenticateService.AuthenticateSubject.USER.name(), user);
        this.context.startService(intent);
    }

    /** The re-authentication dialog's name for the same request. */
    public void login(SessionInfo user) {
        requestLogin(user);
    }
}
