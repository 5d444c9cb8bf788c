/*
 * Builds the calls for property lookups: how-to and training videos, accessory and landing-page
 * URLs, the trailering default year, and BRIGHTCOVE_VIDEOS queries. requestServiceCall and
 * requestComboServiceCall store a PropertiesRequestType on the instance before handing the request
 * to the inherited makeServiceCall. getBaseResponse reads that type to choose a method on one of
 * two services built from the config.
 */
package com.gm.dsa.rest.sdk.live;

import com.gm.dsa.rest.sdk.PropertiesSDK;
import com.gm.dsa.rest.sdk.SDKConfig;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.PropertiesRequestType;
import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.BrightCoveVideoRequest;
import com.gm.dsa.rest.sdk.request.BrightCoveVideoRequestStringQuery;
import com.gm.dsa.rest.sdk.rest.RemotePropertiesService;

import java.util.HashMap;
import java.util.Map;

import unnamed.LoggerFactory;

public class LivePropertiesSDK extends NewAbstractLiveUtilSDK implements PropertiesSDK {

    public PropertiesRequestType serviceType;
    /**
     * Recorded only by requestServiceCall.
     */
    public TurboCallback callback;
    public RemotePropertiesService remotePropertiesService;
    /**
     * A second RemotePropertiesService, created separately and used only for BRIGHTCOVE_VIDEOS.
     */
    public RemotePropertiesService remoteBrightcoveVideoService;


    public LivePropertiesSDK(SDKConfig config) {
        logger = LoggerFactory.getLogger(LivePropertiesSDK.class);
        remotePropertiesService = restSDKFactory.createPropertiesService(config);
        remoteBrightcoveVideoService = restSDKFactory.createBrightcoveVideoService(config);
    }

    @Override
    public MyCall<? extends BaseResponse> getBaseResponse(BaseRequest request, Map<String, Object> optionsMap) throws RemoteAPIServiceException {
        MyCall call = null;
        // A BrightCoveVideoRequestStringQuery always selects BRIGHTCOVE_VIDEOS, whatever type was
        // stored. Any other request keeps the stored type, and a null type makes the switch throw.
        if (request instanceof BrightCoveVideoRequestStringQuery) {
            serviceType = PropertiesRequestType.BRIGHTCOVE_VIDEOS;
        }
        switch (serviceType) {

            case HOW_TO_VIDEOS:
                // The first five cases do not read the request; only optionsMap and the type's
                // service URL reach remotePropertiesService.
                call = remotePropertiesService.requestHowToVideosResponse(serviceType.getServiceUrl(), optionsMap);
                break;
            case TRAINING_VIDEOS:
                call = remotePropertiesService.requestTrainingVideosResponse(serviceType.getServiceUrl(), optionsMap);
                break;
            case ACCESSORY_URL:
                call = remotePropertiesService.requestAccessoryUrlResponse(serviceType.getServiceUrl(), optionsMap);
                break;
            case TRAILERING_DEFAULT_YEAR:
                call = remotePropertiesService.requestTrailerDefaultYearResponse(serviceType.getServiceUrl(), optionsMap);
                break;
            case LANDING_PAGE_URL:
                call = remotePropertiesService.requestLandingPageUrlResponse(serviceType.getServiceUrl(), optionsMap);
                break;
            case BRIGHTCOVE_VIDEOS:
                // Both branches send the request's authorization as the Authorization header and
                // its account_id as a separate argument, with optionsMap passed unchanged. Any
                // request other than the string-query form must be a BrightCoveVideoRequest, or
                // the cast throws ClassCastException.
                if (request instanceof BrightCoveVideoRequestStringQuery) {
                    BrightCoveVideoRequestStringQuery brightCoveVideosRequest = (BrightCoveVideoRequestStringQuery) request;
                    Map<String, String> headerOptionsCall = new HashMap<>();
                    headerOptionsCall.put("Authorization", brightCoveVideosRequest.authorization);
                    call = remoteBrightcoveVideoService.requestBrightcoveVideos(headerOptionsCall, brightCoveVideosRequest.account_id, optionsMap);
                } else {
                    BrightCoveVideoRequest brightCoveVideosRequest = (BrightCoveVideoRequest) request;
                    Map<String, String> headerOptionsCall = new HashMap<>();
                    headerOptionsCall.put("Authorization", brightCoveVideosRequest.authorization);
                    call = remoteBrightcoveVideoService.requestBrightcoveVideos(headerOptionsCall, brightCoveVideosRequest.account_id, optionsMap);
                }
                break;
        }
        return call;
    }

    /**
     * Unlike requestServiceCall, this leaves the callback field as it was.
     */
    public void requestComboServiceCall(PropertiesRequestType serviceType, BaseRequest request, TurboCallback callback) {
        this.serviceType = serviceType;
        makeServiceCall(request, callback);
    }

    @Override
    public void requestServiceCall(PropertiesRequestType serviceType, BaseRequest request, TurboCallback callback) {
        this.serviceType = serviceType;
        this.callback = callback;
        makeServiceCall(request, callback);
    }
}
