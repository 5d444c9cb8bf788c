/*
 * Runs one tow service call in the background. The request is read from the service intent under
 * the request type's name. The demo SDK is used in demo mode, otherwise the live SDK singleton.
 * The response, or any error, becomes an event that the subclass builds. That event is posted on
 * the app's event bus from the current activity's UI thread. Subclasses supply only the success
 * and failure event mapping.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.TowSuccessEvent;
import com.gm.dsa.core.sdk.event.TowFailEvent;
import com.gm.dsa.rest.sdk.TowSDK;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.demo.DemoLiveTowSDK;
import com.gm.dsa.rest.sdk.enums.ErrorType;
import com.gm.dsa.rest.sdk.enums.TowRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.errors.RemoteApiError;
import com.gm.dsa.rest.sdk.live.LiveTowSDK;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.response.ServiceErrorResponse;

/**
 * Runs one TowSDK call with the request that the service intent carries under the request type's
 * name, and posts the resulting event on the app's event bus from the UI thread.
 */
public abstract class TowRequest implements BackgroundTask {
    public final TowCallbacks host;
    /**
     * Also the intent extra key; the starter must store the request under requestType.name().
     */
    public TowRequestType requestType;

    public TowRequest(TowCallbacks host, TowRequestType requestType) {
        this.host = host;
        this.requestType = requestType;
    }

    public abstract TowSuccessEvent toSuccessEvent(BaseResponse response);

    public abstract TowFailEvent toFailEvent(RemoteAPIServiceException error);

    @Override
    public void run() {
        TurboApplication app = host.app;
        // Demo mode skips the SDK config, so no network settings are needed there.
        TowSDK sdk = app.isDemoMode() ? new DemoLiveTowSDK() : LiveTowSDK.getInstance(app.getSdkConfig());
        // A missing extra gives null here, and that null is handed to the SDK as is.
        BaseRequest request = (BaseRequest) host.intent.getSerializableExtra(requestType.name());
        sdk.requestServiceCall(requestType, request, new TurboCallback() {
            @Override
            public void onSuccess(final BaseResponse response) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The event is built on the UI thread, just before posting, so subscribers
                        // run there too.
                        app.getEventBus().post(toSuccessEvent(response));
                    }
                });
            }

            @Override
            public void onFailure(final RemoteAPIServiceException error) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        app.getEventBus().post(toFailEvent(error));
                    }
                });
            }

            // A lower-level API error is wrapped as an unexpectedResponse service exception and
            // sent through the other onFailure. Subscribers therefore only ever see the single
            // failure event type from toFailEvent.
            @Override
            public void onFailure(final RemoteApiError error) {
                ServiceErrorResponse errorResponse = new ServiceErrorResponse();
                errorResponse.error = error.getMessage();
                errorResponse.errorType = ErrorType.unexpectedResponse;
                onFailure(new RemoteAPIServiceException(errorResponse));
            }
        });
    }

    /**
     * Needs a current activity at the moment the SDK calls back, which may be later than when run
     * started.
     */
    private void post(Runnable runnable) {
        host.getActivity().runOnUiThread(runnable);
    }
}
