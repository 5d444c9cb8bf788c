/*
 * Resolves image-URL requests against RemoteImageUrlService. requestServiceCall stores the
 * requested ImageRequestType on the instance and then hands the request to the inherited
 * makeServiceCall. getBaseResponse reads that stored type to choose a service method, passing it
 * the type's service URL and the options map.
 */
package com.gm.dsa.rest.sdk.live;

import com.gm.dsa.rest.sdk.ImageSDK;
import com.gm.dsa.rest.sdk.SDKConfig;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.ImageRequestType;
import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.rest.RemoteImageUrlService;

import java.util.Map;

import unnamed.LoggerFactory;

public class LiveImageSDK extends NewAbstractLiveUtilSDK implements ImageSDK {

    public ImageRequestType serviceType;
    public RemoteImageUrlService remoteImageUrlService;

    public LiveImageSDK(SDKConfig config) {
        logger = LoggerFactory.getLogger(LiveImageSDK.class);
        remoteImageUrlService = restSDKFactory.createImageUrlService(config);
    }

    @Override
    public MyCall<? extends BaseResponse> getBaseResponse(BaseRequest request, Map<String, Object> optionsMap) throws RemoteAPIServiceException {
        MyCall call = null;
        // A null serviceType makes this switch throw NullPointerException, and a type with no case
        // returns a null call. The request argument is not read; only optionsMap reaches the
        // service.
        switch (serviceType) {

            case VEHICLE_IMAGE_URL:
                call = remoteImageUrlService.requestVehilceImageUrl(serviceType.getServiceUrl(), optionsMap);
                break;
            case LANDSCAPE_VEHICLE_IMAGE_URL:
                call = remoteImageUrlService.requestLandscapeVehicleImageUrl(serviceType.getServiceUrl(), optionsMap);
                break;
            case INTERIOR_IMAGE_URL:
                call = remoteImageUrlService.requestInteriorImageUrl(serviceType.getServiceUrl(), optionsMap);
                break;
            case LANDSCAPE_INTERIOR_IMAGE_URL:
                call = remoteImageUrlService.requestLandscapeInteriorImageUrl(serviceType.getServiceUrl(), optionsMap);
                break;
        }
        return call;
    }

    @Override
    public void requestServiceCall(ImageRequestType serviceType, BaseRequest request, TurboCallback callback) {
        // Must be set before makeServiceCall, since getBaseResponse reads this field. Two calls
        // interleaved on one instance share it.
        this.serviceType = serviceType;
        makeServiceCall(request, callback);
    }
}
