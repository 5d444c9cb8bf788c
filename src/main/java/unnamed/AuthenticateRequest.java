/*
 * Runs one login: it picks the auth SDK by demo mode, fills an AuthRequest from the user and the
 * app's SDK config, and turns the SDK's callback into a LoginEvent or LoginFailEvent passed to the
 * data object.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.LoginEvent;
import com.gm.dsa.core.sdk.event.LoginFailEvent;
import com.gm.dsa.rest.sdk.AuthSDK;
import com.gm.dsa.rest.sdk.callbacks.AuthCallback;
import com.gm.dsa.rest.sdk.demo.DemoLiveAuthSDK;
import com.gm.dsa.rest.sdk.errors.RemoteApiAuthenticationError;
import com.gm.dsa.rest.sdk.live.LiveAuthSDK;
import com.gm.dsa.rest.sdk.request.AuthRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;

/**
 * Logs the user in through the auth SDK (demo or live) and posts LoginEvent or LoginFailEvent.
 */
public class AuthenticateRequest implements BackgroundTask {
    public final AuthenticateData data;

    public AuthenticateRequest(AuthenticateData data) {
        this.data = data;
    }

    @Override
    public void run() {
        TurboApplication app = data.getApp();
        // DemoLiveAuthSDK takes no configuration; only the live SDK is built from getSdkConfig,
        // which also supplies the server URL below.
        AuthSDK sdk = app.isDemoMode() ? new DemoLiveAuthSDK() : new LiveAuthSDK(app.getSdkConfig());
        SessionInfo user = data.getUser();
        AuthRequest request = new AuthRequest();
        // Each request field comes from a differently named SessionInfo field, e.g. password from
        // userId and country from sessionKey; user and its userType must be non-null, since both
        // are dereferenced.
        request.username = user.userName;
        request.password = user.userId;
        request.bac = user.fallbackToken;
        request.country = user.sessionKey;
        request.language = user.refreshToken;
        request.userType = user.userType.name();
        request.server = app.getSdkConfig().getNonGoMobileBaseUrl();
        request.logDir = ((android.content.Context) app).getFilesDir() + "/log/"; // where send feedback zips the logs from
        // run posts nothing itself; each callback outcome becomes one event handed to data.post.
        sdk.requestInitialAuthentication(request, new AuthCallback() {
            @Override
            public void onSuccess(AccessTokenResponse response) {
                data.post(new LoginEvent(response));
            }

            @Override
            public void onFailure(RemoteApiAuthenticationError error) {
                data.post(new LoginFailEvent(error));
            }
        });
    }
}
