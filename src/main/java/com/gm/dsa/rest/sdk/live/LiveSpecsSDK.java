/*
 * Sends specs requests to the remote specs service. A caller passes a type, a request and a
 * callback to requestServiceCall, which stores the type and hands off to the inherited
 * makeServiceCall. That method turns the request's public fields into a query map and calls back
 * into getBaseResponse here. getBaseResponse picks the type from the request class where it can,
 * moves the cookie from the query into a Cookie header, and returns the matching service call for
 * the base class to enqueue. One shared instance is reached through getInstance.
 */
package com.gm.dsa.rest.sdk.live;

import com.gm.dsa.rest.sdk.SDKConfig;
import com.gm.dsa.rest.sdk.SpecsSDK;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.SpecsRequestType;
import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.CacheUrlsRequest;
import com.gm.dsa.rest.sdk.request.CapacityRequest;
import com.gm.dsa.rest.sdk.request.DimensionRequest;
import com.gm.dsa.rest.sdk.request.EngineListRequest;
import com.gm.dsa.rest.sdk.request.ModelCapacitiesRequest;
import com.gm.dsa.rest.sdk.request.ModelDimensionRequest;
import com.gm.dsa.rest.sdk.request.ModelSpecificationRequest;
import com.gm.dsa.rest.sdk.request.SpecificationsRequest;
import com.gm.dsa.rest.sdk.request.TrimSpecsRequest;
import com.gm.dsa.rest.sdk.rest.RemoteSpecsService;

import java.util.HashMap;
import java.util.Map;

import unnamed.LoggerFactory;

/**
 * Library SDK class which hosts the specs service call methods.
 */
public class LiveSpecsSDK extends NewAbstractLiveUtilSDK implements SpecsSDK {


    /**
     * Holds the instance handed out by getInstance; it is created on the first call and reused
     * after that.
     */
    public static LiveSpecsSDK liveSpecsSDK;
    /**
     * Set by requestServiceCall and overwritten by getBaseResponse when the request class maps to
     * a type. The switch reads it, so it must be set before getBaseResponse runs.
     */
    public SpecsRequestType serviceType;

    public RemoteSpecsService remoteSpecsService;

    /**
     * Only the first call's config builds the service; later calls get the existing instance and
     * their argument is ignored.
     */
    public static LiveSpecsSDK getInstance(SDKConfig sdkConfig) {
        if (liveSpecsSDK == null) {
            liveSpecsSDK = new LiveSpecsSDK(sdkConfig);
        }
        return liveSpecsSDK;
    }

    public LiveSpecsSDK(SDKConfig sdkConfig) {
        // The base class logs through this inherited field in its callbacks and catch blocks, so
        // it must be set here.
        logger = LoggerFactory.getLogger(LiveSpecsSDK.class);
        // Built from the static factory that every subclass of the base class shares.
        remoteSpecsService = restSDKFactory.createSpecsService(sdkConfig);

    }

    @Override
    public MyCall<? extends BaseResponse> getBaseResponse(BaseRequest request, Map<String, Object> queryMap) throws RemoteAPIServiceException {
        // The type comes from the request class here when it matches a known class; otherwise,
        // as for a cached-URL request, the type set by requestServiceCall is kept.
        SpecsRequestType requestType = getSpecsRequestType(request);
        if (requestType != null) {
            serviceType = requestType;
        }
        MyCall<? extends BaseResponse> response = null;
        Map<String, String> headers;
        // The reflected query map holds every non-empty public field, including cookie, since the
        // request classes expose cookie publicly. Each branch therefore moves the cookie into a
        // header so it is not also sent as a query parameter.
        switch (serviceType) {

            case TRIM_SPECS:
                headers = new HashMap<>();
                // Any request other than TrimSpecsRequest is read as a CacheUrlsRequest. Its query
                // map is cleared and rebuilt from the stored URL, so the reflected fields are not
                // sent. A request of any other class fails the cast and ends as the generic
                // invalid-request failure in makeServiceCall.
                if (request instanceof TrimSpecsRequest) {
                    headers.put("Cookie", ((TrimSpecsRequest) request).cookie);
                    queryMap.remove("cookie");
                } else {
                    CacheUrlsRequest cacheUrlsRequest = (CacheUrlsRequest) request;
                    headers.put("Cookie", cacheUrlsRequest.cookie);
                    createQueryMap(queryMap, cacheUrlsRequest.url);
                }
                response = remoteSpecsService.requestTrimspecs(serviceType.getServiceUrl(), headers, queryMap);
                break;

            case SPECIFICATIONS:
                // Cast without a check: a request of another class under this type throws here,
                // and makeServiceCall reports that as the generic invalid-request failure.
                SpecificationsRequest specificationsRequest = (SpecificationsRequest) request;
                headers = new HashMap<>();
                headers.put("Cookie", specificationsRequest.cookie);
                queryMap.remove("cookie");
                response = remoteSpecsService.requestSpecifications(serviceType.getServiceUrl(), headers, queryMap);

                break;

            case MODEL_SPECIFICATIONS:
                headers = new HashMap<>();
                // Same two paths as TRIM_SPECS: a typed request keeps its reflected query, and a
                // cached-URL request replaces it with the URL's parameters.
                if (request instanceof ModelSpecificationRequest) {
                    headers.put("Cookie", ((ModelSpecificationRequest) request).cookie);
                    queryMap.remove("cookie");
                } else {
                    CacheUrlsRequest cacheUrlsRequest = (CacheUrlsRequest) request;
                    headers.put("Cookie", cacheUrlsRequest.cookie);
                    createQueryMap(queryMap, cacheUrlsRequest.url);
                }
                response = remoteSpecsService.requestModelSpecifications(serviceType.getServiceUrl(), headers, queryMap);
                break;

            case CAPACITIES:
                CapacityRequest capacitiesRequest = (CapacityRequest) request;
                headers = new HashMap<>();
                headers.put("Cookie", capacitiesRequest.cookie);
                queryMap.remove("cookie");
                response = remoteSpecsService.requestCapacities(serviceType.getServiceUrl(), headers, queryMap);

                break;

            case MODEL_CAPACITIES:
                headers = new HashMap<>();
                // A typed request keeps its reflected query; otherwise the cached URL's parameters
                // replace it.
                if (request instanceof ModelCapacitiesRequest) {
                    headers.put("Cookie", ((ModelCapacitiesRequest) request).cookie);
                    queryMap.remove("cookie");
                } else {
                    CacheUrlsRequest cacheUrlsRequest = (CacheUrlsRequest) request;
                    headers.put("Cookie", cacheUrlsRequest.cookie);
                    createQueryMap(queryMap, cacheUrlsRequest.url);
                }
                response = remoteSpecsService.requestModelCapacities(serviceType.getServiceUrl(), headers, queryMap);
                break;

            case ENGINE_LIST:
                EngineListRequest engineListRequest = (EngineListRequest) request;
                headers = new HashMap<>();
                headers.put("Cookie", engineListRequest.cookie);
                queryMap.remove("cookie");
                response = remoteSpecsService.requestEngineList(serviceType.getServiceUrl(), headers, queryMap);

                break;

            case DIMENSIONS:
                DimensionRequest dimensionsRequest = (DimensionRequest) request;
                headers = new HashMap<>();
                headers.put("Cookie", dimensionsRequest.cookie);
                queryMap.remove("cookie");

                response = remoteSpecsService.requestDimensions(serviceType.getServiceUrl(), headers, queryMap);

                break;

            case MODEL_DIMENSIONS:
                headers = new HashMap<>();
                // A typed request keeps its reflected query; otherwise the cached URL's parameters
                // replace it.
                if (request instanceof ModelDimensionRequest) {
                    headers.put("Cookie", ((ModelDimensionRequest) request).cookie);
                    queryMap.remove("cookie");
                } else {
                    CacheUrlsRequest cacheUrlsRequest = (CacheUrlsRequest) request;
                    headers.put("Cookie", cacheUrlsRequest.cookie);
                    createQueryMap(queryMap, cacheUrlsRequest.url);
                }
                response = remoteSpecsService.requestModelDimensions(serviceType.getServiceUrl(), headers, queryMap);
                break;
        }
        // Null when no case runs; makeServiceCall then returns without enqueuing, so the callback
        // is never called.
        return response;
    }

    /**
     * Maps a request to its specs request type; the last matching type wins.
     */

    public SpecsRequestType getSpecsRequestType(BaseRequest specsRequest) {
        // Example: a class that is both a TrimSpecsRequest and a DimensionRequest maps to
        // DIMENSIONS. Null, or a class matching none of these, yields null, and the caller then
        // keeps its stored type.
        SpecsRequestType requestType = null;

        if (specsRequest instanceof TrimSpecsRequest)
            requestType = SpecsRequestType.TRIM_SPECS;
        if (specsRequest instanceof SpecificationsRequest)
            requestType = SpecsRequestType.SPECIFICATIONS;
        if (specsRequest instanceof ModelSpecificationRequest)
            requestType = SpecsRequestType.MODEL_SPECIFICATIONS;
        if (specsRequest instanceof CapacityRequest)
            requestType = SpecsRequestType.CAPACITIES;
        if (specsRequest instanceof ModelCapacitiesRequest)
            requestType = SpecsRequestType.MODEL_CAPACITIES;
        if (specsRequest instanceof EngineListRequest)
            requestType = SpecsRequestType.ENGINE_LIST;
        if (specsRequest instanceof DimensionRequest)
            requestType = SpecsRequestType.DIMENSIONS;
        if (specsRequest instanceof ModelDimensionRequest)
            requestType = SpecsRequestType.MODEL_DIMENSIONS;

        return requestType;
    }

    @Override
    public void requestServiceCall(SpecsRequestType type, BaseRequest specsRequest, TurboCallback turboCallback) {
        // When the request class maps to a type, getBaseResponse uses that type instead of this
        // one.
        this.serviceType = type;
        // makeServiceCall calls getBaseResponse synchronously before enqueuing, so the type set
        // just above is the one the switch reads.
        makeServiceCall(specsRequest, turboCallback);
    }
}
