/*
 * Performs one model service call in the background and turns its result into an event on the
 * app's event bus. Subclasses supply the success and failure events. run picks a demo or live SDK
 * and reads the request from the intent extra keyed by the request type's name. Each callback then
 * hands the event to the UI thread of the current activity before posting it.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.rest.sdk.ModelSDK;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.demo.DemoLiveModelSDK;
import com.gm.dsa.rest.sdk.enums.ErrorType;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.errors.RemoteApiError;
import com.gm.dsa.rest.sdk.live.LiveModelSDK;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.response.ServiceErrorResponse;

/**
 * Runs one ModelSDK call with the request that the service intent carries under the request type's
 * name, and posts the resulting event on the app's event bus from the UI thread.
 */
public abstract class RestRequest implements BackgroundTask {
    public final TurboCallbacks host;
    public ModelRequestType requestType;

    public RestRequest(TurboCallbacks host, ModelRequestType requestType) {
        this.host = host;
        this.requestType = requestType;
    }

    public abstract TurboSuccessEvent createSuccessEvent(BaseResponse response);

    public abstract TurboFailEvent createFailEvent(RemoteAPIServiceException error);

    @Override
    public void run() {
        TurboApplication app = host.environment;
        // Demo mode builds a new demo SDK; otherwise the live SDK comes from
        // LiveModelSDK.getInstance with the app's SDK config.
        ModelSDK sdk = app.isDemoMode() ? new DemoLiveModelSDK() : LiveModelSDK.getInstance(app.getSdkConfig());
        // The extra's key must equal requestType.name(); if no such extra exists,
        // getSerializableExtra gives a null request.
        BaseRequest request = (BaseRequest) host.intent.getSerializableExtra(requestType.name());
        sdk.requestServiceCall(requestType, request, new TurboCallback() {
            @Override
            public void onSuccess(final BaseResponse response) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        app.getEventBus().post(createSuccessEvent(response));
                    }
                });
            }

            @Override
            public void onFailure(final RemoteAPIServiceException error) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        app.getEventBus().post(createFailEvent(error));
                    }
                });
            }

            // Transport-level errors are wrapped as an unexpectedResponse service error carrying
            // the error's message. They are then routed through the other onFailure, so both kinds
            // of failure reach subscribers as the event from createFailEvent.
            @Override
            public void onFailure(final RemoteApiError error) {
                ServiceErrorResponse errorResponse = new ServiceErrorResponse();
                errorResponse.error = error.getMessage();
                errorResponse.errorType = ErrorType.unexpectedResponse;
                onFailure(new RemoteAPIServiceException(errorResponse));
            }
        });
    }

    private void post(Runnable runnable) {
        // Events reach the bus on the UI thread of whichever activity the app reports as current
        // when the callback fires.
        host.getActivity().runOnUiThread(runnable);
    }
}
