/*
 * Builds the calls for model catalogue requests: models, years, details, cab beds, drive types,
 * trims, trim overviews, options, MMCS, carousel images and packages. requestServiceCall and
 * requestComboServiceCall store a ModelRequestType on the instance and pass the request to the
 * inherited makeServiceCall. getBaseResponse derives the type from the request class unless the
 * request is a CacheUrlsRequest. It then sends the request's cookie as a Cookie header through one
 * of the services built in the constructor. getInstance keeps one shared instance in a static
 * field.
 */
package com.gm.dsa.rest.sdk.live;

import com.gm.dsa.rest.sdk.ModelSDK;
import com.gm.dsa.rest.sdk.SDKConfig;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.CabBedRequest;
import com.gm.dsa.rest.sdk.request.CacheUrlsRequest;
import com.gm.dsa.rest.sdk.request.CarouselImageUrlsRequest;
import com.gm.dsa.rest.sdk.request.DriverTypeRequest;
import com.gm.dsa.rest.sdk.request.GoMobileHeaderRequest;
import com.gm.dsa.rest.sdk.request.MMCSRequest;
import com.gm.dsa.rest.sdk.request.ModelDetailRequest;
import com.gm.dsa.rest.sdk.request.ModelRequest;
import com.gm.dsa.rest.sdk.request.ModelYearRequest;
import com.gm.dsa.rest.sdk.request.OptionsRequest;
import com.gm.dsa.rest.sdk.request.PackagesAsOptionRequest;
import com.gm.dsa.rest.sdk.request.TrimOverviewRequest;
import com.gm.dsa.rest.sdk.request.TrimRequest;
import com.gm.dsa.rest.sdk.rest.RemoteModelService;
import com.gm.dsa.rest.sdk.rest.RemoteTurboService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LoggerFactory;

public class LiveModelSDK extends NewAbstractLiveUtilSDK implements ModelSDK {
    /**
     * Written by requestServiceCall and requestComboServiceCall, then overwritten by
     * getBaseResponse for any request that is not a CacheUrlsRequest. After a call it holds the
     * type that was actually used.
     */
    public ModelRequestType serviceType;
    /**
     * Filled lazily by getInstance and never reset in this class.
     */
    public static LiveModelSDK liveModelSDK;
    /**
     * Set only by requestServiceCall; requestComboServiceCall leaves the previous value in place.
     */
    public TurboCallback callback;

    public RemoteModelService remoteModelService;
    public RemoteModelService nonGoMobileRemoteModelService;

    public RemoteModelService remoteUnCachedModelService;
    public RemoteTurboService vlsRemoteTurboService;

    /**
     * Each service is created once here and reused by every later call on this instance.
     */
    public LiveModelSDK(SDKConfig config) {
        logger = LoggerFactory.getLogger(LiveModelSDK.class);
        remoteModelService = restSDKFactory.createModelService(config);
        nonGoMobileRemoteModelService = restSDKFactory.createNonGoMobileModelService(config);
        remoteUnCachedModelService = restSDKFactory.createNonCachedModelService(config);
    }

    /**
     * Copies only the cookie of a ModelRequest into a fresh GoMobileHeaderRequest.
     */
    private GoMobileHeaderRequest buildModelHeaderRequest(ModelRequest request) {
        GoMobileHeaderRequest modelHeaderRequest = new GoMobileHeaderRequest();
        modelHeaderRequest.cookie = request.cookie;
        return modelHeaderRequest;
    }

    @Override
    public MyCall<? extends BaseResponse> getBaseResponse(BaseRequest request, Map<String, Object> optionsMap) throws RemoteAPIServiceException {
        MyCall call = null;
        Map<String, String> headerOptionsCall = null;
        // Except for a CacheUrlsRequest, which keeps the type passed to requestServiceCall or
        // requestComboServiceCall, the type is derived from the request class. A class
        // matching no check gives null, and the switch then throws.
        if (!(request instanceof CacheUrlsRequest)) {
            serviceType = getModelRequestType(request);
        }
        switch (serviceType) {
            case CAROUSEL_IMAGE_URLS:
                // Carousel, model years and model detail also accept a CacheUrlsRequest. In that
                // case its cookie becomes the header, and createQueryMap receives the options map
                // together with its stored url. That branch does not remove 'cookie' from
                // optionsMap.
                headerOptionsCall = new HashMap<>();
                if (request instanceof CarouselImageUrlsRequest) {
                    CarouselImageUrlsRequest carouselImageUrlRequest = (CarouselImageUrlsRequest) request;
                    headerOptionsCall.put("Cookie", carouselImageUrlRequest.cookie);
                    optionsMap.remove("cookie");
                }else {
                    CacheUrlsRequest cacheUrlsRequest = (CacheUrlsRequest) request;
                    headerOptionsCall.put("Cookie", cacheUrlsRequest.cookie);
                    createQueryMap(optionsMap, cacheUrlsRequest.url);
                }
                // headerOptionsCall is a fresh map for each call, so headers from one request
                // never carry into the next.
                call = remoteModelService.requestCarouselImageUrls(serviceType.getServiceUrl(), headerOptionsCall, optionsMap);
                break;
            case MODELS:
                // Direct cast: a CacheUrlsRequest with a stored type such as MODELS throws
                // ClassCastException here, since only three cases handle CacheUrlsRequest.
                ModelRequest modelRequest = (ModelRequest) request;
                headerOptionsCall = new HashMap<>();
                headerOptionsCall.put("Cookie", modelRequest.cookie);
                // optionsMap is changed in place, so the map the caller passed loses its 'cookie'
                // entry.
                optionsMap.remove("cookie");
                call = remoteModelService.requestModels(serviceType.getServiceUrl(), headerOptionsCall, optionsMap);
                break;
            case MODEL_YEARS:
                headerOptionsCall = new HashMap<>();
                if (request instanceof ModelYearRequest) {
                    ModelYearRequest mrModelYearRequest = (ModelYearRequest) request;
                    headerOptionsCall.put("Cookie", mrModelYearRequest.cookie);
                    optionsMap.remove("cookie");
                }else {
                    CacheUrlsRequest cacheUrlsRequest = (CacheUrlsRequest) request;
                    headerOptionsCall.put("Cookie", cacheUrlsRequest.cookie);
                    createQueryMap(optionsMap, cacheUrlsRequest.url);
                }
                // Model years use the un-cached service, unlike every other case here.
                call = remoteUnCachedModelService.requestModelYears(serviceType.getServiceUrl(), headerOptionsCall, optionsMap);
                break;
            case MODEL_DETAIL:
                headerOptionsCall = new HashMap<>();
                if (request instanceof ModelDetailRequest) {
                    ModelDetailRequest mdrModelYearRequest = (ModelDetailRequest) request;
                    headerOptionsCall.put("Cookie", mdrModelYearRequest.cookie);
                    optionsMap.remove("cookie");
                }else {
                    CacheUrlsRequest cacheUrlsRequest = (CacheUrlsRequest) request;
                    headerOptionsCall.put("Cookie", cacheUrlsRequest.cookie);
                    createQueryMap(optionsMap, cacheUrlsRequest.url);
                }
                call = remoteModelService.requestModelDetailWithCode(serviceType.getServiceUrl(), headerOptionsCall, optionsMap);
                break;
            case CAB_BEDS:
                CabBedRequest cabBedRequest = (CabBedRequest) request;
                headerOptionsCall = new HashMap<>();
                headerOptionsCall.put("Cookie", cabBedRequest.cookie);
                optionsMap.remove("cookie");
                call = remoteModelService.requestCabBedsWithCode(serviceType.getServiceUrl(), headerOptionsCall, optionsMap);
                break;
            case DRIVE_TYPE:
                DriverTypeRequest driverTypeRequest = (DriverTypeRequest) request;
                headerOptionsCall = new HashMap<String, String>();
                headerOptionsCall.put("Cookie", driverTypeRequest.cookie);
                optionsMap.remove("cookie");
                call = remoteModelService.requestDriveTypeWithCode(serviceType.getServiceUrl(), headerOptionsCall, optionsMap);
                break;
            case MODEL_TRIM:
                TrimRequest trimRequest = (TrimRequest) request;
                // The list is read before its map entry is removed. The codes therefore still
                // reach the service as a separate argument, even though optionsMap no longer holds
                // them.
                List<String> optionCodes = trimRequest.optionCode;
                // The option codes are passed separately as a list.
                optionsMap.remove("optionCode");
                headerOptionsCall = new HashMap<String, String>();
                headerOptionsCall.put("Cookie", trimRequest.cookie);
                optionsMap.remove("cookie");
                call = remoteModelService.requestTrimsWithCode(serviceType.getServiceUrl(), headerOptionsCall, optionsMap, optionCodes);
                break;
            case MODEL_TRIM_OVERVIEW:
                TrimOverviewRequest trimOverviewRequest = (TrimOverviewRequest) request;
                headerOptionsCall = new HashMap<String, String>();
                headerOptionsCall.put("Cookie", trimOverviewRequest.cookie);
                optionsMap.remove("cookie");
                call = remoteModelService.requestTrimOverview(serviceType.getServiceUrl(), headerOptionsCall, optionsMap);
                break;
            case MODEL_OPTIONS:
                OptionsRequest optionsRequest = (OptionsRequest) request;
                headerOptionsCall = new HashMap<String, String>();
                // Options and packages are the only cases that add a JSON Content-type; options
                // also adds a fixed Server header.
                headerOptionsCall.put("Content-type", "application/json");
                headerOptionsCall.put("Server", "0056");
                headerOptionsCall.put("Cookie", optionsRequest.cookie);
                optionsMap.remove("cookie");
                call = remoteModelService.requestOptions(serviceType.getServiceUrl(), headerOptionsCall, optionsMap);
                break;
            case MODEL_MMCS: {
                MMCSRequest mmcsRequest = (MMCSRequest) request;
                headerOptionsCall = new HashMap<>();
                headerOptionsCall.put("Cookie", mmcsRequest.cookie);
                optionsMap.remove("cookie");
                call = remoteModelService.requestMMCS(serviceType.getServiceUrl(), headerOptionsCall, optionsMap);
                break;
            }
            case MODEL_PACKAGES_OPTIONS: {
                PackagesAsOptionRequest packagesAsOptionRequest = (PackagesAsOptionRequest) request;
                headerOptionsCall = new HashMap<>();
                headerOptionsCall.put("Cookie", packagesAsOptionRequest.cookie);
                headerOptionsCall.put("Content-type", "application/json");
                // The cookie travels as the Cookie header, so it is removed from the query.
                optionsMap.remove("cookie");
                call = remoteModelService.requestPackages(serviceType.getServiceUrl(), headerOptionsCall, optionsMap);
                break;
            }
        }
        return call;
    }


    /**
     * Every check runs and a later match overwrites an earlier one, so the lowest matching check
     * decides for a class that passes several instanceof tests. For example, if TrimRequest were a
     * subclass of ModelRequest, the result would be MODEL_TRIM.
     */
    public ModelRequestType getModelRequestType(BaseRequest request) {
        ModelRequestType serviceType = null;
        if (request instanceof ModelRequest) {
            serviceType = ModelRequestType.MODELS;
        }
        if (request instanceof ModelYearRequest) {
            serviceType = ModelRequestType.MODEL_YEARS;
        }
        if (request instanceof ModelDetailRequest) {
            serviceType = ModelRequestType.MODEL_DETAIL;
        }
        if (request instanceof CabBedRequest) {
            serviceType = ModelRequestType.CAB_BEDS;
        }
        if (request instanceof DriverTypeRequest) {
            serviceType = ModelRequestType.DRIVE_TYPE;
        }
        if (request instanceof TrimRequest) {
            serviceType = ModelRequestType.MODEL_TRIM;
        }
        if (request instanceof TrimOverviewRequest) {
            serviceType = ModelRequestType.MODEL_TRIM_OVERVIEW;
        }
        if (request instanceof OptionsRequest) {
            serviceType = ModelRequestType.MODEL_OPTIONS;
        }
        if (request instanceof MMCSRequest) {
            serviceType = ModelRequestType.MODEL_MMCS;
        }
        if (request instanceof CarouselImageUrlsRequest) {
            serviceType = ModelRequestType.CAROUSEL_IMAGE_URLS;
        }
        if (request instanceof PackagesAsOptionRequest) {
            serviceType = ModelRequestType.MODEL_PACKAGES_OPTIONS;
        }
        return serviceType;
    }

    /**
     * Same as requestServiceCall, except that the callback field is not updated.
     */
    public void requestComboServiceCall(ModelRequestType serviceType, BaseRequest request, TurboCallback callback) {
        this.serviceType = serviceType;
        makeServiceCall(request, callback);
    }

    @Override
    public void requestServiceCall(ModelRequestType serviceType, BaseRequest request, TurboCallback callback) {
        this.serviceType = serviceType;
        this.callback = callback;
        makeServiceCall(request, callback);
    }

    /**
     * The config is used only on the first call. Later calls return the existing instance and
     * ignore their argument.
     */
    public static LiveModelSDK getInstance(SDKConfig config) {
        if (liveModelSDK == null) {
            liveModelSDK = new LiveModelSDK(config);
        }
        return liveModelSDK;
    }

}
