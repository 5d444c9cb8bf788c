/*
 * Runs one remote service request of a given type and reports the outcome as an event on the
 * host's event bus. run picks a demo or live SDK according to the host environment and gets the
 * request from the host. It then fills in the language and country codes from stored preferences
 * when the request carries none, and sends the request with a TurboCallbackAdapter. The adapter
 * moves each callback onto the host activity's UI thread and posts the event built by the
 * subclass's toSuccessEvent or toFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.TurboSDK;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.demo.DemoLiveTurboSDK;
import com.gm.dsa.rest.sdk.enums.ErrorType;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.errors.RemoteApiError;
import com.gm.dsa.rest.sdk.live.LiveTurboSDK;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.response.ServiceErrorResponse;

import java.util.Locale;

/**
 * Subclasses supply the event mapping; the request type picks both the request the host builds and
 * the SDK call.
 */
public abstract class TurboTask implements BackgroundTask {
    public final TurboClient host;
    public TurboRequestType requestType;

    public abstract TurboFailEvent toFailEvent(RemoteAPIServiceException exception);

    public abstract TurboSuccessEvent toSuccessEvent(BaseResponse response);

    public TurboTask(TurboClient host, TurboRequestType requestType) {
        this.host = host;
        this.requestType = requestType;
    }

    public EventBus getView() {
        return this.host.environment.getEventBus();
    }

    @Override
    public void run() {
        // In demo mode no SDK config is read; otherwise the live SDK is built from the
        // environment's config.
        TurboSDK demoSdk = this.host.environment.isDemoMode()
                ? new DemoLiveTurboSDK() : new LiveTurboSDK(this.host.environment.getSdkConfig());
        BaseRequest request = host.buildRequest(requestType);
        AppPreferences appPreferences = host.getPreferences();
        Locale locale = appPreferences.getSelectedLocale();
        // Filled only when both language fields are empty, with the language part lowercased; a
        // locale for English in the US gives "en".
        if (locale != null && StringUtils.isEmpty(request.languageCode)
                && StringUtils.isEmpty(request.language)) {
            request.languageCode = locale.getLanguage().toLowerCase();
        }

        SessionInfo user = appPreferences.getCurrentUser();
        if (user != null && StringUtils.isEmpty(request.country)
                && StringUtils.isEmpty(request.countryCode)) {
            // The country code is filled from the current user's session key, again only when both
            // country fields are empty.
            request.countryCode = user.sessionKey;
        }

        demoSdk.requestServiceCall(requestType, request, new TurboCallbackAdapter());
    }


    public class TurboCallbackAdapter implements TurboCallback {

        @Override
        public void onFailure(final RemoteAPIServiceException error) {
            host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().post(toFailEvent(error));
                }
            });
        }

        @Override
        public void onSuccess(final BaseResponse response) {
            host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().post(toSuccessEvent(response));
                }
            });
        }

        @Override
        public void onFailure(final RemoteApiError error) {
            host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ServiceErrorResponse errorResponse = new ServiceErrorResponse();
                    errorResponse.error = error.getMessage();
                    errorResponse.errorType = ErrorType.unexpectedResponse;
                    RemoteAPIServiceException exception = new RemoteAPIServiceException(errorResponse);
                    getView().post(toFailEvent(exception));
                }
            });
        }
    }


}
