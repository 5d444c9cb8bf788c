/*
 * Runs one Specs request and reports its result on the UI thread through the app's event bus. run
 * picks the demo or live SDK, reads the request from the host intent under the request type's
 * name, and stamps it with language and country codes. It then hands the request to the SDK with a
 * ResponseCallback, which switches to the UI thread. There the callback posts a subclass-built
 * success or fail event or, for cache URL requests, an OfflineEvent. Subclasses supply only the
 * request type and the two event builders.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.OfflineEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.SpecsSDK;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.demo.DemoLiveSpecsSDK;
import com.gm.dsa.rest.sdk.enums.ErrorType;
import com.gm.dsa.rest.sdk.enums.SpecsRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.errors.RemoteApiError;
import com.gm.dsa.rest.sdk.live.LiveSpecsSDK;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.CacheUrlsRequest;
import com.gm.dsa.rest.sdk.response.ServiceErrorResponse;

import java.util.Locale;

/**
 * Base class for tasks that run a Specs SDK request and post the result as an event.
 */
public abstract class SpecsRequestTask implements BackgroundTask
{
    public final SpecsCallbacks host;
    public SpecsRequestType requestType;
    /**
     * run sets this before sending the request, and the callback runnables read it later; true
     * routes results through the subclass builders.
     */
    public boolean ONLINE = true;

    public SpecsRequestTask(SpecsCallbacks host, SpecsRequestType requestType)
    {
        this.host = host;
        this.requestType = requestType;
    }

    public EventBus getEventBus()
    {
        return host.app.getEventBus();
    }

    @Override
    public void run()
    {
        SpecsSDK specsSDK;
        // Demo mode creates a new demo SDK on each run, while live mode calls
        // LiveSpecsSDK.getInstance with the app's SDK config.
        if (host.app.isDemoMode())
        {
            specsSDK = new DemoLiveSpecsSDK();
        }
        else
        {
            specsSDK = LiveSpecsSDK.getInstance(host.app.getSdkConfig());
        }
        // A serializable BaseRequest must sit in the host intent under the exact enum name, for
        // example MODEL_CAPACITIES. The cast fails on any other type.
        BaseRequest request = (BaseRequest) host.intent.getSerializableExtra(requestType.name());

        // Results of cache URL requests are posted as offline events
        ONLINE = !(request instanceof CacheUrlsRequest);

        //add locale and country code
        AppPreferences appDataSource = host.app.getAppPreferences();
        Locale selectedLocale = appDataSource.getSelectedLocale();

        if (selectedLocale != null)
        {
            // Only the language part of the locale is sent, lowercased, so a locale of en_US gives
            // "en".
            request.languageCode = selectedLocale.getLanguage().toLowerCase();
        }

        SessionInfo currentUser = appDataSource.getCurrentUser();
        if (currentUser != null)
        {
            // The country code comes from the current user's sessionKey, lowercased; with no
            // stored user, the request keeps whatever countryCode it already had.
            request.countryCode = currentUser.sessionKey.toLowerCase();
        }

        specsSDK.requestServiceCall(requestType, request, new ResponseCallback());
    }

    public abstract TurboSuccessEvent buildSuccessEvent(BaseResponse response);

    public abstract TurboFailEvent buildFailEvent(RemoteAPIServiceException error);

    private class ResponseCallback implements TurboCallback
    {
        @Override
        public void onFailure(final RemoteAPIServiceException error)
        {
            // Posting runs on the host activity's UI thread, so event subscribers run there
            // whichever thread the SDK calls back on.
            host.getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (ONLINE)
                    {
                        getEventBus().post(buildFailEvent(error));
                    }
                    else
                    {
                        getEventBus().post(new OfflineEvent(error));
                    }
                }
            });
        }

        @Override
        public void onSuccess(final BaseResponse response)
        {
            host.getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (ONLINE)
                    {
                        getEventBus().post(buildSuccessEvent(response));
                    }
                    else
                    {
                        getEventBus().post(new OfflineEvent(response));
                    }
                }
            });
        }

        @Override
        public void onFailure(final RemoteApiError apiError)
        {
            host.getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // The RemoteApiError is wrapped into a RemoteAPIServiceException carrying its
                    // message and errorType unexpectedResponse, so subclasses need one fail-event
                    // builder for both failure kinds.
                    ServiceErrorResponse errorResponse = new ServiceErrorResponse();
                    errorResponse.error = apiError.getMessage();
                    errorResponse.errorType = ErrorType.unexpectedResponse;
                    RemoteAPIServiceException apiException = new RemoteAPIServiceException(errorResponse);
                    if (ONLINE)
                    {
                        getEventBus().post(buildFailEvent(apiException));
                    }
                    else
                    {
                        getEventBus().post(new OfflineEvent(apiException));
                    }
                }
            });
        }
    }
}
