package unnamed;

import android.content.Intent;

import com.gm.dsa.core.sdk.service.AuthenticateService;

/**
 * The intent that started AuthenticateService (the user travels under AuthenticateSubject.USER),
 * and the application whose event bus gets the outcome.
 */
public class AuthenticateCallbacks implements AuthenticateData {
    public final Intent intent;
    public final TurboApplication app;

    public AuthenticateCallbacks(Intent intent, TurboApplication app) {
        this.intent = intent;
        this.app = app;
    }

    @Override
    public SessionInfo getUser() {
        // This is null when the intent has no extra under that key; an extra of another type
        // throws ClassCastException.
        return (SessionInfo) intent.getSerializableExtra(AuthenticateService.AuthenticateSubject.USER.name());
    }

    @Override
    public TurboApplication getApp() {
        return app;
    }

    @Override
    public void post(Object event) {
        // Listeners on the application's event bus receive the outcome; nothing goes back to the
        // caller directly.
        app.getEventBus().post(event);
    }
}
