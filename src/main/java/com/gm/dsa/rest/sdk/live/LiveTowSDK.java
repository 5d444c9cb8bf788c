/*
 * Sends tow requests to the remote tow service. requestServiceCall stores the caller's type and
 * hands the request to the inherited makeServiceCall. That method builds a query map from the
 * request's public fields and calls back into getBaseResponse here to choose the service method,
 * then enqueues the call. Only the reverse-with-code call sends a Cookie header; the others send
 * the query map as built.
 */
package com.gm.dsa.rest.sdk.live;

import com.gm.dsa.rest.sdk.SDKConfig;
import com.gm.dsa.rest.sdk.TowSDK;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.TowRequestType;
import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.CacheUrlsRequest;
import com.gm.dsa.rest.sdk.request.TowReverseRequest;
import com.gm.dsa.rest.sdk.rest.RemoteTowService;

import java.util.HashMap;
import java.util.Map;

import unnamed.LoggerFactory;

/**
 * Library SDK class which hosts the tow service call methods.
 */

public class LiveTowSDK extends NewAbstractLiveUtilSDK implements TowSDK {

    /**
     * Holds the instance handed out by getInstance; it is created on the first call and reused
     * after that.
     */
    public static LiveTowSDK liveTowSDK;
    /**
     * Set by requestServiceCall and possibly overridden in getBaseResponse; the switch reads it,
     * so it must be set first.
     */
    public TowRequestType serviceType;
    public RemoteTowService remoteTowService;

    public LiveTowSDK(SDKConfig sdkConfig) {
        logger = LoggerFactory.getLogger(LiveTowSDK.class);
        remoteTowService = restSDKFactory.createTowService(sdkConfig);
    }

    /**
     * Only the first call's config builds the service; later calls get the existing instance and
     * their argument is ignored.
     */
    public static LiveTowSDK getInstance(SDKConfig sdkConfig) {
        if (liveTowSDK == null) {
            liveTowSDK = new LiveTowSDK(sdkConfig);
        }
        return liveTowSDK;
    }

    @Override
    public MyCall<? extends BaseResponse> getBaseResponse(BaseRequest request, Map<String, Object> queryMap) throws RemoteAPIServiceException {
        // A TowReverseRequest forces TOW_REVERSE_WITH_CODE whatever type the caller passed. Any
        // other request keeps the type set by requestServiceCall.
        boolean isTowReverseWithCode = request instanceof TowReverseRequest;
        if (isTowReverseWithCode) {
            serviceType = TowRequestType.TOW_REVERSE_WITH_CODE;
        }
        Map<String, String> headers;
        MyCall<? extends BaseResponse> response = null;
        // Every case except TOW_REVERSE_WITH_CODE passes the reflected query map unchanged and
        // sends no headers.
        switch (serviceType) {

            case TOW_CAPACITIES:
                response = remoteTowService.requestTowCapacities(serviceType.getServiceUrl(), queryMap);

                break;

            case REVERSE_CABBEDS_WITH_CODE:
                response = remoteTowService.requestReverseCabBedsWithCode(serviceType.getServiceUrl(), queryMap);

                break;

            case REVERSE_ENGINES_WITH_CODE:
                response = remoteTowService.requestReverseEngines(serviceType.getServiceUrl(), queryMap);

                break;

            case REVERSE_TRANSMISSIONS:
                response = remoteTowService.requestReverseTransmissions(serviceType.getServiceUrl(), queryMap);

                break;

            case REVERSE_DRIVE_TYPES:
                response = remoteTowService.requestReverseDriveTypes(serviceType.getServiceUrl(), queryMap);

                break;

            case REVERSE_MODELS:
                response = remoteTowService.requestReverseModels(serviceType.getServiceUrl(), queryMap);

                break;

            case REVERSE_MODEL_YEARS:
                response = remoteTowService.requestReverseModelYears(serviceType.getServiceUrl(), queryMap);

                break;

            case TOW_VEHICLES_WITH_CODE:
                response = remoteTowService.requestTowVehiclesWithCode(serviceType.getServiceUrl(), queryMap);

                break;
            case TOW_MODELS:
                response = remoteTowService.requestTowModels(serviceType.getServiceUrl(), queryMap);

                break;

            case TOW_REVERSE_WITH_CODE:
                headers = new HashMap<>();
                // Without a TowReverseRequest, this branch is reached only through a caller-set
                // type. The request is then read as a CacheUrlsRequest, and its URL parameters
                // replace the query map.
                if (isTowReverseWithCode) {
                    headers.put("Cookie", ((TowReverseRequest) request).cookie);
                    queryMap.remove("cookie");
                } else {
                    CacheUrlsRequest cacheUrlsRequest = (CacheUrlsRequest) request;
                    headers.put("Cookie", cacheUrlsRequest.cookie);
                    createQueryMap(queryMap, cacheUrlsRequest.url);
                }
                response = remoteTowService.requestTowReverseWithCode(serviceType.getServiceUrl(), headers, queryMap);
                break;
        }
        // Null when no case runs; makeServiceCall then returns without enqueuing.
        return response;
    }

    @Override
    public void requestServiceCall(TowRequestType type, BaseRequest towRequest, TurboCallback turboCallback) {
        // Must come before makeServiceCall, which reads this field synchronously through
        // getBaseResponse.
        this.serviceType = type;
        makeServiceCall(towRequest, turboCallback);
    }

}
