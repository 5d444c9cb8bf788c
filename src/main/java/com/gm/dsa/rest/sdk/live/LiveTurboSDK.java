/*
 * Dispatches each request type of this SDK to the matching REST client. requestServiceCall and
 * requestComboServiceCall store the type in serviceType and hand the request to the inherited
 * makeServiceCall. getBaseResponse switches on that stored type: it casts the request, builds
 * headers and a body or strips keys from the parameter map, and returns the service call. Two
 * types chain calls instead of returning one. VIN incentives first fetches a payload and then
 * posts it; the buy-power card path fetches a bonus code when none is given and then asks for the
 * balance. The chained steps change serviceType but keep the callback stored by
 * requestServiceCall, so the last step and every failure reach the caller's original callback.
 */
package com.gm.dsa.rest.sdk.live;

import com.gm.dsa.rest.sdk.SDKConfig;
import com.gm.dsa.rest.sdk.TurboSDK;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.errors.RemoteApiError;
import com.gm.dsa.rest.sdk.request.AccessoriesRequest;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.BodyStyleCodeRequest;
import com.gm.dsa.rest.sdk.request.BrandBannerRequest;
import com.gm.dsa.rest.sdk.request.BuyPowerCardBonusCodeRequest;
import com.gm.dsa.rest.sdk.request.BuyPowerCardHeaderRequest;
import com.gm.dsa.rest.sdk.request.BuyPowerCardRequest;
import com.gm.dsa.rest.sdk.request.ConfigurationRequest;
import com.gm.dsa.rest.sdk.request.CustomerJacketRequest;
import com.gm.dsa.rest.sdk.request.CustomerJacketRequestBody;
import com.gm.dsa.rest.sdk.request.DataCacheUrlsRequest;
import com.gm.dsa.rest.sdk.request.DealerContentRequest;
import com.gm.dsa.rest.sdk.request.DeliveryTypeRequest;
import com.gm.dsa.rest.sdk.request.DynamicContentRequest;
import com.gm.dsa.rest.sdk.request.ExteriorColorsRequest;
import com.gm.dsa.rest.sdk.request.FFAuthorizationKeyRequest;
import com.gm.dsa.rest.sdk.request.GDLDealerAddressRequest;
import com.gm.dsa.rest.sdk.request.GeneralIncentivesRequest;
import com.gm.dsa.rest.sdk.request.ImageCacheUrlsRequest;
import com.gm.dsa.rest.sdk.request.InAppFeedbackStringRequest;
import com.gm.dsa.rest.sdk.request.InventoryStatusRequest;
import com.gm.dsa.rest.sdk.request.InvoiceHeaderRequest;
import com.gm.dsa.rest.sdk.request.LookUpRequest;
import com.gm.dsa.rest.sdk.request.PersonMatchHeaderRequest;
import com.gm.dsa.rest.sdk.request.PersonMatchRequest;
import com.gm.dsa.rest.sdk.request.PersonMatchRequestBody;
import com.gm.dsa.rest.sdk.request.RewardsRequest;
import com.gm.dsa.rest.sdk.request.SeatTrimsRequest;
import com.gm.dsa.rest.sdk.request.VIVPLocateRequest;
import com.gm.dsa.rest.sdk.request.VehicleInvoiceRequest;
import com.gm.dsa.rest.sdk.request.VinAccessoryRequest;
import com.gm.dsa.rest.sdk.request.VinDetailsRequest;
import com.gm.dsa.rest.sdk.request.VinIncentivesHeaderRequest;
import com.gm.dsa.rest.sdk.request.VinIncentivesRequest;
import com.gm.dsa.rest.sdk.request.VinIncentivesResponseRequest;
import com.gm.dsa.rest.sdk.request.VinSearchRequest;
import com.gm.dsa.rest.sdk.request.YoutubeSearchRequest;
import com.gm.dsa.rest.sdk.request.search_manifest.ManifestSearchRequest;
import com.gm.dsa.rest.sdk.request.search_manifest.ManifestSearchServiceRequest;
import com.gm.dsa.rest.sdk.response.BuyPowerCardBonusCodeResponse;
import com.gm.dsa.rest.sdk.response.VinIncentivesRequestResponse;
import com.gm.dsa.rest.sdk.rest.RemoteNonGoMobileService;
import com.gm.dsa.rest.sdk.rest.RemoteTurboService;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.LoggerFactory;
import unnamed.JsonConverter;

/**
 * logger and restSDKFactory come from the superclass. serviceType and callback are instance
 * fields, so a request started on the same instance before another finishes overwrites that
 * request's type and callback.
 */
public class LiveTurboSDK extends NewAbstractLiveUtilSDK implements TurboSDK {

    public static final long SUCCESSFUL_VIN_LOOKUP = 30000L;
    /**
     * Every client below is built from the same SDKConfig. remoteTurboService and
     * remoteTurboLocateService come from the same factory method but are separate instances, and
     * only the first step of the VIN incentives chain uses the locate one.
     */
    public RemoteTurboService remoteTurboService;
    public RemoteTurboService remoteTurboLocateService;
    public RemoteNonGoMobileService remoteNonGoMobileService;
    public RemoteNonGoMobileService remoteNonGoMobileXMLService;
    public RemoteNonGoMobileService remoteNonGoMobileVlsService;
    public RemoteTurboService youTubeRemoteTurboService;
    public RemoteTurboService akamaiRemoteTurboService;
    public RemoteTurboService vlsRemoteTurboService;
    public RemoteTurboService vlsStringResponseRemoteTurboService;

    public RemoteTurboService remoteXMLTurboService;

    /**
     * Builds every client when the object is created, so an exception from any factory method
     * propagates out of this constructor rather than surfacing during a later request.
     */
    public LiveTurboSDK(SDKConfig sdkConfig) {
        logger = LoggerFactory.getLogger(LiveTurboSDK.class);
        remoteTurboService = restSDKFactory.createTurboService(sdkConfig);
        remoteTurboLocateService = restSDKFactory.createTurboService(sdkConfig);
        remoteNonGoMobileService = restSDKFactory.createNonGoMobileService(sdkConfig);
        remoteNonGoMobileXMLService = restSDKFactory.createNonGoMobileXMLService(sdkConfig);
        remoteNonGoMobileVlsService = restSDKFactory.createNonGoMobileVLSService(sdkConfig);
        youTubeRemoteTurboService = restSDKFactory.createYoutubeService(sdkConfig);
        akamaiRemoteTurboService = restSDKFactory.createAkamaiService(sdkConfig);
        vlsRemoteTurboService = restSDKFactory.createVLSService(sdkConfig);
        vlsStringResponseRemoteTurboService = restSDKFactory.createStringVLSService(sdkConfig);
        remoteXMLTurboService = restSDKFactory.createXMLTurboService(sdkConfig);
    }

    /**
     * Set by both request methods before makeServiceCall. getBaseResponse switches on it, so it
     * must be non-null by then or the switch throws NullPointerException.
     */
    public TurboRequestType serviceType;
    /**
     * Where results finally go. Only requestServiceCall sets it, so the steps started through
     * requestComboServiceCall still deliver to the caller. The anonymous callbacks read this field
     * when a failure arrives, not when they were created.
     */
    public TurboCallback callback;

    /**
     * Returns the service call for the current serviceType. It returns null for
     * VIN_INCENTIVES_COMBO, BUYPOWER_CARD_COMB, CACHE_IMAGE_URLS and any type not listed.
     * baseRequest is cast to the class each type expects, so a mismatched pair throws
     * ClassCastException. Keys are removed from the parameter map in place, so the caller's map
     * changes too.
     */
    @Override
    public MyCall<? extends BaseResponse> getBaseResponse(BaseRequest baseRequest,
                                                      Map<String, Object> request)
            throws RemoteAPIServiceException, InvocationTargetException, IllegalAccessException {

        switch (serviceType) {
            // The cookie travels only as the Cookie header: it is copied from the request object
            // and its key is removed from the map passed to the service. Most cases below repeat
            // this pattern.
            case BODY_STYLE_CODE:
                BodyStyleCodeRequest bscRequest = (BodyStyleCodeRequest) baseRequest;
                Map<String, String> bscHeader = new HashMap<>();
                bscHeader.put("Cookie", bscRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestBodyStyleCode(serviceType.getServiceUrl(), bscHeader, request);
            case SEAT_TRIMS:
                SeatTrimsRequest stRequest = (SeatTrimsRequest) baseRequest;
                Map<String, String> stHeader = new HashMap<>();
                stHeader.put("Cookie", stRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestSeatTrims(serviceType.getServiceUrl(), stHeader, request);
            case ACCESSORIES:
                AccessoriesRequest aRequest = (AccessoriesRequest) baseRequest;
                Map<String, String> aHeader = new HashMap<>();
                aHeader.put("Cookie", aRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestAccessories(serviceType.getServiceUrl(), aHeader, request);
            case EXTERIOR_COLORS:
                ExteriorColorsRequest ecRequest = (ExteriorColorsRequest) baseRequest;
                Map<String, String> ecHeader = new HashMap<>();
                ecHeader.put("Cookie", ecRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestExteriorColors(serviceType.getServiceUrl(), ecHeader, request);
            // Passes the map unchanged with no headers, so any cookie entry stays in the map.
            case OFFERS:
                return remoteTurboService.requestOffers(serviceType.getServiceUrl(), request);
            case INVENTORY_STATUS:
                InventoryStatusRequest isRequest = (InventoryStatusRequest) baseRequest;
                Map<String, String> isHeader = new HashMap<>();
                isHeader.put("Cookie", isRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestDInventoryStatus(serviceType.getServiceUrl(), isHeader, request);
            case DELIVERY_TYPES:
                DeliveryTypeRequest dtRequest = (DeliveryTypeRequest) baseRequest;
                Map<String, String> dtHeader = new HashMap<>();
                dtHeader.put("Cookie", dtRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestDeliveryTypes(serviceType.getServiceUrl(), dtHeader, request);
            // The YouTube cases use neither serviceType's URL nor headers; the client receives
            // only the map.
            case YOUTUBE_VIDEOLIST:
                return youTubeRemoteTurboService.requestYouTubeVideoList(request);
            case YOUTUBE_SEARCH:
                // q is URL-encoded in place on the request object, so "red truck&more" becomes
                // "red+truck%26more". Every Java platform must support UTF-8, so the empty catch
                // does not run in practice.
                YoutubeSearchRequest ytsRequest = (YoutubeSearchRequest) baseRequest;
                try {
                    ytsRequest.q = URLEncoder.encode(ytsRequest.q, "UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }

                return youTubeRemoteTurboService.requestYouTubeSearchList(request);
            case YOUTUBE_PLAYLIST_TITLE:
                return youTubeRemoteTurboService.requestYouTubePlaylistTitle(request);
            case YOUTUBE_PLAYLIST:
                return youTubeRemoteTurboService.requestYouTubePlaylist(request);
            // Builds an XML body from a template carried on the request and posts it through the
            // XML client; the parameter map is not used. Language and country go into the headers
            // and also into the template.
            case GENERAL_INCENTIVES_REQUEST:
                GeneralIncentivesRequest liRequest = (GeneralIncentivesRequest) baseRequest;
                Map<String, String> liHeader = new HashMap<>();
                liHeader.put("Cookie", liRequest.cookie);
                liHeader.put("language", liRequest.languageCode);
                liHeader.put("country", liRequest.countryCode);
                String brandMapping = liRequest.getBrandMapping();
                // countryCode must be non-null and is compared with "ca" ignoring case. For Canada
                // the body mapping is appended to the brand mapping before the body style lookup
                // and usCarBody stays empty. Elsewhere the brand mapping alone feeds the lookup
                // and the body mapping is passed as usCarBody, so the body mapping is used exactly
                // once on either path.
                if (liRequest.countryCode.equalsIgnoreCase("ca")) {
                    brandMapping += liRequest.getBodyMapping();
                }
                String bodyStyle = liRequest.getBodyStyleMapping(brandMapping);
                String usCaDrive = liRequest.getDriveTrainMapping();
                String usCarBody = "";
                // Mirrors the check above; in Canada the empty string fills the usCarBody
                // argument.
                if (!liRequest.countryCode.equalsIgnoreCase("ca")) {
                    usCarBody = liRequest.getBodyMapping();
                }

                String cab = liRequest.getCabMapping();
                String box = liRequest.getBoxMapping();
                String rxml = "";
                // A null or empty mmc selects the body template, formatted with 14 arguments that
                // include the upper-cased division and the body, drive, cab and box mappings, so
                // division must be non-null there. Otherwise mmcBody is formatted with 9
                // arguments, with mmc in place of division and the mappings.
                if ( liRequest.mmc == null || liRequest.mmc.length() <= 0) {
                    // Newlines are stripped from the template before String.format fills it.
                    rxml = liRequest.body.replaceAll("\n","");
                    rxml = String.format(rxml, liRequest.country, liRequest.languageCode
                            , liRequest.filterBeginDate, liRequest.filterEndDate, liRequest.country
                            , liRequest.year, liRequest.division.toUpperCase(), bodyStyle, usCaDrive, usCarBody, cab, box, liRequest.country, liRequest.zipCode);
                } else {
                    rxml = liRequest.mmcBody.replaceAll("\n","");
                    rxml = String.format(rxml, liRequest.country, liRequest.languageCode
                            , liRequest.filterBeginDate, liRequest.filterEndDate, liRequest.country, liRequest.year
                            , liRequest.mmc, liRequest.country, liRequest.zipCode);
                }

                // The filled XML is posted as text/xml in UTF-8 to serviceType's URL with the
                // three headers built above.
                RequestBody rb = RequestBody.create(MediaType.parse("text/xml;charset=UTF-8"), rxml);
                return remoteNonGoMobileXMLService.requestGeneralIncentive(serviceType.getServiceUrl(), liHeader, rb);
            case REWARDS:
                // Sets a JSON content type and removes cookie, countryCode and languageCode from
                // the map, so only the remaining parameters reach the service.
                RewardsRequest grRequest = (RewardsRequest) baseRequest;
                Map<String, String> grHeader = new HashMap<>();
                grHeader.put("Content-type", "application/json");
                grHeader.put("Cookie", grRequest.cookie);
                request.remove("cookie");
                request.remove("countryCode");
                request.remove("languageCode");
                return remoteTurboService.requestMyRewards(serviceType.getServiceUrl(), grHeader, request);
            case DEALER_CONTENT:
                DealerContentRequest dcRequest = (DealerContentRequest) baseRequest;
                Map<String, String> dcHeader = new HashMap<>();
                dcHeader.put("Cookie", dcRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestDealerContent(serviceType.getServiceUrl(), dcHeader, request);
            case GDL_DEALERADDRESS:
                GDLDealerAddressRequest gdlRequest = (GDLDealerAddressRequest) baseRequest;
                Map<String, String> gdlHeader = new HashMap<>();
                gdlHeader.put("Cookie", gdlRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestGDLDealerAddress(serviceType.getServiceUrl(), gdlHeader, request);
            case FEEDBACK_STRINGS:
                // The request carries its own full URL instead of using serviceType's URL. The URL
                // is read into a local, the field on the request object is set to null, and the
                // call uses the local copy.
                InAppFeedbackStringRequest inAppStringRequest = (InAppFeedbackStringRequest) baseRequest;
                String feedbackStringUrl = inAppStringRequest.feedbackUrl;
                inAppStringRequest.feedbackUrl = null;
                Map<String, String> inAppFeedbackStringHeader = new HashMap<>();
                // If-Modified-Since is added only for a non-null, non-empty value, so a first
                // fetch is unconditional. With the header, a server following HTTP may answer 304
                // Not Modified instead of sending the content again.
                if (inAppStringRequest.ifModifiedSince != null && !inAppStringRequest.ifModifiedSince.isEmpty()) {
                    inAppFeedbackStringHeader.put("If-Modified-Since", inAppStringRequest.ifModifiedSince);
                }
                return akamaiRemoteTurboService.requestInAppFeedbackStrings(feedbackStringUrl, inAppFeedbackStringHeader);
            case IMAGE_CACHE:
                ImageCacheUrlsRequest icuRequest = (ImageCacheUrlsRequest) baseRequest;
                Map<String, String> icuHeader = new HashMap<>();
                icuHeader.put("Cookie", icuRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestImageCacheUrls(serviceType.getServiceUrl(), icuHeader, request);
            case DATA_CACHE:
                DataCacheUrlsRequest dcuRequest = (DataCacheUrlsRequest) baseRequest;
                Map<String, String> dcuHeader = new HashMap<>();
                dcuHeader.put("Cookie", dcuRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestDataCacheUrls(serviceType.getServiceUrl(), dcuHeader, request);
            case EIGHT_DIGIT_VIN:
                // Country, language and cookie all go as headers, but only cookie is removed from
                // the map; the locale keys stay in it.
                LookUpRequest lookUpRequest = (LookUpRequest) baseRequest;
                Map<String, String> uspAuthLeadLookUpHeader = new HashMap<>();
                uspAuthLeadLookUpHeader.put("country", lookUpRequest.countryCode);
                uspAuthLeadLookUpHeader.put("language",  lookUpRequest.languageCode);
                uspAuthLeadLookUpHeader.put("Cookie",  lookUpRequest.cookie);
                request.remove("cookie");
                return remoteNonGoMobileService.requestEightDigitVinRequestSearch(serviceType.getServiceUrl(), uspAuthLeadLookUpHeader, request);
            case DYNAMIC_CONTENT:
                DynamicContentRequest dynamicContentRequest = (DynamicContentRequest) baseRequest;
                Map<String, String> dynamicCHeader = new HashMap<>();
                dynamicCHeader.put("Cookie", dynamicContentRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestDynamicData(serviceType.getServiceUrl(), dynamicCHeader, request);
            case APP_CONFIG:
                // Same URL handling and conditional header as FEEDBACK_STRINGS, but calls the
                // configuration endpoint.
                ConfigurationRequest configurationRequest = (ConfigurationRequest) baseRequest;
                String url = configurationRequest.configUrl;
                configurationRequest.configUrl = null;
                Map<String, String> configurationHeader = new HashMap<>();
                if (configurationRequest.ifModifiedSince != null && !configurationRequest.ifModifiedSince.isEmpty()) {
                    configurationHeader.put("If-Modified-Since", configurationRequest.ifModifiedSince);
                }
                return akamaiRemoteTurboService.requestConfigurationData(url, configurationHeader);
            case BRAND_BANNER:
                // Fetches the URL held on the request with no headers; the map is ignored.
                BrandBannerRequest brandBannerRequest = (BrandBannerRequest) baseRequest;
                return akamaiRemoteTurboService.requestBanner(brandBannerRequest.url);
            case FEEDBACK_CONFIG:
                // Same URL handling and conditional header as FEEDBACK_STRINGS, but uses the JSON
                // feedback endpoint.
                com.gm.dsa.rest.sdk.request.InAppFeedbackRequest inAppRequest = (com.gm.dsa.rest.sdk.request.InAppFeedbackRequest) baseRequest;
                String feedbackUrl = inAppRequest.feedbackUrl;
                inAppRequest.feedbackUrl = null;
                Map<String, String> inAppFeedbackHeader = new HashMap<>();
                if (inAppRequest.ifModifiedSince != null && !inAppRequest.ifModifiedSince.isEmpty()) {
                    inAppFeedbackHeader.put("If-Modified-Since", inAppRequest.ifModifiedSince);
                }
                return akamaiRemoteTurboService.requestInAppFeedbackJson(feedbackUrl, inAppFeedbackHeader);
            case VEHICLES_INVOICE:
                // The headers come from buildInvoiceHeaderRequest, which composes the cookie from
                // the access token and user key and fixes Action and Content-type. The map is
                // passed on without removing any keys.
                VehicleInvoiceRequest vehicleInvoiceRequest = (VehicleInvoiceRequest) baseRequest;
                InvoiceHeaderRequest inVar = buildInvoiceHeaderRequest(vehicleInvoiceRequest);
                Map<String, String> invoiceHeader = new HashMap<>();
                invoiceHeader.put("Content-type", inVar.contentType);
                invoiceHeader.put("Action", inVar.action);
                invoiceHeader.put("Cookie", inVar.cookie);
                invoiceHeader.put("country", inVar.country);
                invoiceHeader.put("language", inVar.language);
                return remoteNonGoMobileService.requestVehicleInvoice(serviceType.getServiceUrl(), invoiceHeader, request);
            case PERSON_MATCH:
                // The body is a new PersonMatchRequestBody holding only the header and contact
                // from the request, so accept, cookie and content type travel only as headers. The
                // map is not used.
                PersonMatchRequest pmRequest = (PersonMatchRequest) baseRequest;
                PersonMatchHeaderRequest pmHeadRequest = buildPersonMatchHeaderRequest(pmRequest);
                Map<String, String> pmHeader = new HashMap<>();
                pmHeader.put("Content-Type", pmHeadRequest.contentType);
                pmHeader.put("Accept", pmHeadRequest.accept);
                pmHeader.put("Cookie", pmHeadRequest.cookie);
                PersonMatchRequestBody pmBodyRequest = new PersonMatchRequestBody();
                pmBodyRequest.header = pmRequest.header;
                pmBodyRequest.contact = pmRequest.contact;
                return remoteNonGoMobileService.requestPersonMatch(serviceType.getServiceUrl(), pmHeader, pmBodyRequest);
            case CUSTOMER_JACKET:
                // Headers are taken straight from the request. The body copies requestorId,
                // searchPeriod, bac and gcin, the last through its setter, and the map is not
                // used.
                CustomerJacketRequest cjRequest = (CustomerJacketRequest) baseRequest;
                Map<String, String> cjHeader = new HashMap<>();
                cjHeader.put("Content-Type", cjRequest.contentType);
                cjHeader.put("Accept", cjRequest.accept);
                cjHeader.put("Cookie", cjRequest.cookie);
                CustomerJacketRequestBody cjBodyRequest = new CustomerJacketRequestBody();
                cjBodyRequest.requestorId = cjRequest.requestorId;
                cjBodyRequest.searchPeriod = cjRequest.searchPeriod;
                cjBodyRequest.bac = cjRequest.bac;
                cjBodyRequest.setGcin(cjRequest.gcin);
                return remoteNonGoMobileService.requestCustomerJacket(serviceType.getServiceUrl(), cjHeader, cjBodyRequest);
            case FAMILY_FIRST_AUTHORIZATION_CODE:
                // The request object itself is sent as the body, with JSON as its content type.
                FFAuthorizationKeyRequest ffAuthorizationKeyRequest = (FFAuthorizationKeyRequest) baseRequest;

                Map<String, String> incentiveRequestHeader = new HashMap<>();
                incentiveRequestHeader.put("Content-type", "application/json");
                incentiveRequestHeader.put("Cookie", ffAuthorizationKeyRequest.cookie);
                // The cookie is copied into the header before being cleared; clearing it first
                // would put null in the header. Nulling cookie, countryCode and languageCode keeps
                // their values out of the object sent as the body.
                ffAuthorizationKeyRequest.cookie = null;
                ffAuthorizationKeyRequest.countryCode = null;
                ffAuthorizationKeyRequest.languageCode = null;
                return remoteNonGoMobileService.requestFamilyFirstAuthorizationCode(serviceType.getServiceUrl(), incentiveRequestHeader, ffAuthorizationKeyRequest);
            // Starts the two-step chain and breaks, so this call returns null. The outcome arrives
            // through the callback field instead.
            case VIN_INCENTIVES_COMBO:
                getVinIncentivesResponseWithOptionCodes((VinIncentivesRequest) baseRequest);
                break;
            case VIN_INCENTIVES_REQUEST:
                // First step of the VIN incentives chain, sent through remoteTurboLocateService.
                // Its response carries the JSON payload that makeVinIncentivesServiceCall parses.
                VinIncentivesRequest viRequest = (VinIncentivesRequest) baseRequest;
                Map<String, String> viHeader = new HashMap<>();
                viHeader.put("Cookie", viRequest.cookie);
                request.remove("cookie");
                return remoteTurboLocateService.requestVinIncentivesRequestDetails(serviceType.getServiceUrl(), viHeader, request);
            case VIN_INCENTIVES_RESPONSE_REQUEST:
                // Second step of the chain. The headers come from the nested header object filled
                // by buildVinIncentivesHeaderRequest.
                VinIncentivesResponseRequest viResponseRequest = (VinIncentivesResponseRequest) baseRequest;
                VinIncentivesHeaderRequest vINH = viResponseRequest.vinIncentivesHeaderRequest;
                Map<String, String> vINR = new HashMap<>();
                vINR.put("Action", vINH.contentType);// the "Action" header carries the content type value
                vINR.put("Cookie", vINH.cookie);
                vINR.put("country", vINH.country);
                vINR.put("language", vINH.language);
                // makeVinIncentivesServiceCall copied languageCode and countryCode onto this
                // object. They are cleared only after the headers are filled, so the headers keep
                // the locale while the object sent as the body no longer carries it.
                viResponseRequest.languageCode = null;
                viResponseRequest.countryCode = null;
                return remoteNonGoMobileService.requestVinIncentivesResponse(serviceType.getServiceUrl(), vINR, viResponseRequest);
            case VIN_ACCESSORIES:
                // Passes country, language and vin as separate arguments instead of the map or
                // serviceType's URL. For countryCode "us" and languageCode "en", country is "US"
                // and language is "en-US". countryCode must be non-null.
                VinAccessoryRequest vaRequest = (VinAccessoryRequest) baseRequest;
                Map<String, String> vaHeader = new HashMap<>();
                vaHeader.put("Cookie", vaRequest.cookie);
                String country = vaRequest.countryCode.toUpperCase();
                String language = vaRequest.languageCode + "-" + vaRequest.countryCode.toUpperCase();
                String vin = vaRequest.vin;

                return remoteNonGoMobileService.requestVinAccessory(country, language, vin, vaHeader);
            case VIVP_SIMILAR_INVENTORY:
                // Besides cookie, the LOCATE_VEHICLE_ACTION key is removed, so it is not passed on
                // with the other map entries.
                VinSearchRequest vinSearchRequest = (VinSearchRequest) baseRequest;
                Map<String, String> vinSearchHeader = new HashMap<>();
                vinSearchHeader.put("Cookie", vinSearchRequest.cookie);
                request.remove("cookie");
                request.remove("LOCATE_VEHICLE_ACTION");
                return remoteTurboService.requestVIVPSimilarInventory(serviceType.getServiceUrl(), vinSearchHeader, request);
            case VIVP_LOCATE:
                VIVPLocateRequest viRLocateRequest = (VIVPLocateRequest) baseRequest;
                Map<String, String> viRLocateHeader = new HashMap<>();
                viRLocateHeader.put("Cookie", viRLocateRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestVIVPLocate(serviceType.getServiceUrl(), viRLocateHeader, request);
            case VIVP_VIN_DETAILS:
                VinDetailsRequest viRDetailsRequest = (VinDetailsRequest) baseRequest;
                Map<String, String> viRDetailsHeader = new HashMap<>();
                viRDetailsHeader.put("Cookie", viRDetailsRequest.cookie);
                request.remove("cookie");
                return remoteTurboService.requestVIVPVINDetails(serviceType.getServiceUrl(), viRDetailsHeader, request);
            case MANIFEST_SEARCH:
                // The BAC header comes from the request. The body is the object built by
                // generateManifestSearchReqJsonObj, and the map is not used.
                ManifestSearchServiceRequest resMSReq = (ManifestSearchServiceRequest) baseRequest;
                Map<String, String> msHeader = new HashMap<>();
                msHeader.put("Content-Type", resMSReq.contentType);
                msHeader.put("Accept", resMSReq.accept);
                msHeader.put("Cookie", resMSReq.cookie);
                msHeader.put("BAC", resMSReq.bac);
                ManifestSearchRequest msRequest = resMSReq.generateManifestSearchReqJsonObj();
                return remoteNonGoMobileService.requestManifestSearch(serviceType.getServiceUrl(), msHeader, msRequest);
            case BUYPOWER_CARD_COMB:
                // Makes one or two chained calls depending on whether a bonus code is present,
                // then returns null here; the outcome arrives through the callback field.
                getBuyPowerCardProcessMessageResponse((BuyPowerCardRequest) baseRequest);
                break;
            case BUYPOWER_CARD_BALANCE_REQUEST:
                // Headers come from the nested header object filled by getBuyPowerCardBalance,
                // plus fixed transaction strings. The country and language set on that object are
                // not sent as headers.
                BuyPowerCardRequest buyPowerCardRequest = (BuyPowerCardRequest) baseRequest;
                BuyPowerCardHeaderRequest buyPowerCardHeaderRequest = buyPowerCardRequest.buyPowerCardHeaderRequest;

                Map<String, String> headerBPC = new HashMap<>();
                headerBPC.put("Cookie", buyPowerCardHeaderRequest.cookie);
                headerBPC.put("BAC", buyPowerCardHeaderRequest.bac);
                headerBPC.put("transaction", "bonusCode-Pricing-GMCard");
                headerBPC.put("transactionVersion", "invalid");
                headerBPC.put("tradingPartnerID", "EL");
                headerBPC.put("DTAPCategory", "invalid");
                headerBPC.put("transactionType", "invalid");
                headerBPC.put("platform", "invalid");

                return remoteNonGoMobileService.requestBuyPowerCardBalance(serviceType.getServiceUrl(), headerBPC, request);
            case BUYPOWER_CARD_BONUSCODE_REQUEST:
                // Reuses buyPowerCardHeaderRequest and headerBPC, which were declared in the case
                // above; a switch shares one scope. headerBPC must get a fresh map here, because a
                // variable declared in another case is not initialized when control jumps to this
                // one. The fixed transaction headers match the balance case.
                BuyPowerCardBonusCodeRequest buyPowerCardBonusCodeRequest = (BuyPowerCardBonusCodeRequest) baseRequest;
                buyPowerCardHeaderRequest = buyPowerCardBonusCodeRequest.buyPowerCardHeaderRequest;

                headerBPC = new HashMap<>();
                headerBPC.put("Cookie", buyPowerCardHeaderRequest.cookie);
                headerBPC.put("BAC", buyPowerCardHeaderRequest.bac);
                headerBPC.put("transaction", "bonusCode-Pricing-GMCard");
                headerBPC.put("transactionVersion", "invalid");
                headerBPC.put("tradingPartnerID", "EL");
                headerBPC.put("DTAPCategory", "invalid");
                headerBPC.put("transactionType", "invalid");
                headerBPC.put("platform", "invalid");

                return remoteNonGoMobileService.requestBuyPowerCardBonusCode(serviceType.getServiceUrl(), headerBPC, request);
            case CACHE_IMAGE_URLS:
                vlsRemoteTurboService.requestCacheImageURLs(serviceType.getServiceUrl(), request);
                break;
            // Any type not handled above falls through to return null.
            default:
                break;
        }
        return null;
    }

    /**
     * Used for the inner steps of the chains. It updates serviceType but leaves the stored
     * callback alone, so the callback passed here handles only this step. The last step passes the
     * stored callback, so its result goes straight to the caller.
     */
    public void requestComboServiceCall(TurboRequestType serviceType,
                                        BaseRequest request,
                                        final TurboCallback callback) {
        this.serviceType = serviceType;
        makeServiceCall(request, callback);
    }

    /**
     * Entry point. It stores the type and the caller's callback before makeServiceCall, and the
     * chained steps later use that stored callback for their final result and for failures.
     */
    @Override
    public void requestServiceCall(TurboRequestType serviceType,
                                   BaseRequest request,
                                   final TurboCallback callback) {
        this.serviceType = serviceType;
        this.callback = callback;
        makeServiceCall(request, callback);
    }

    /**
     * Composes the cookie as "accesstoken=<token>;userkey=<key>"; token "t1" and key "u9" give
     * "accesstoken=t1;userkey=u9". A null part appears as the text "null". Action is fixed to
     * "LocateVehicle" and the content type to JSON.
     */
    private InvoiceHeaderRequest buildInvoiceHeaderRequest(VehicleInvoiceRequest request) {
        InvoiceHeaderRequest vhRequest = new InvoiceHeaderRequest();
        vhRequest.cookie = "accesstoken="
                + request.accessToken
                + ";userkey="
                + request.userKey;
        vhRequest.action = "LocateVehicle";
        vhRequest.contentType = "application/json";
        vhRequest.country = request.country;
        vhRequest.language = request.language;
        return vhRequest;
    }

    /**
     * Copies accept, cookie and contentType so the PERSON_MATCH case reads all its headers from
     * one object.
     */
    private PersonMatchHeaderRequest buildPersonMatchHeaderRequest(PersonMatchRequest request) {
        PersonMatchHeaderRequest phRequest = new PersonMatchHeaderRequest();
        phRequest.accept = request.accept;
        phRequest.cookie = request.cookie;
        phRequest.contentType = request.contentType;
        return phRequest;
    }

    /**
     * Step one of the VIN incentives chain. It sends the original request as
     * VIN_INCENTIVES_REQUEST and, on success, continues with makeVinIncentivesServiceCall, using
     * the same request for headers and locale. Either kind of failure goes to the stored callback
     * and ends the chain.
     */
    private void getVinIncentivesResponseWithOptionCodes(
            final VinIncentivesRequest vinIncentivesRequest) {
        requestComboServiceCall(TurboRequestType.VIN_INCENTIVES_REQUEST,
                vinIncentivesRequest,
                new TurboCallback() {

                    @Override
                    public void onSuccess(BaseResponse responseObj) {
                        // Assumes the first step returns a VinIncentivesRequestResponse; any other
                        // type throws ClassCastException inside this callback.
                        VinIncentivesRequestResponse vinIncentivesRequestResponse = (VinIncentivesRequestResponse) responseObj;
                        makeVinIncentivesServiceCall(vinIncentivesRequestResponse, vinIncentivesRequest);
                    }

                    @Override
                    public void onFailure(RemoteAPIServiceException serviceException) {
                        callback.onFailure(serviceException);
                    }

                    @Override
                    public void onFailure(RemoteApiError remoteApiError) {
                        callback.onFailure(remoteApiError);
                    }
                });
    }

    /**
     * Copies cookie, content type, country and language. The second step sends the content type
     * under the Action header.
     */
    private VinIncentivesHeaderRequest buildVinIncentivesHeaderRequest(VinIncentivesRequest request) {
        VinIncentivesHeaderRequest vhRequest = new VinIncentivesHeaderRequest();
        vhRequest.cookie = request.cookie;
        vhRequest.contentType = request.contentType;
        vhRequest.country = request.countryCode;
        vhRequest.language = request.languageCode;
        return vhRequest;
    }

    /**
     * Step two of the chain. It parses data.requestPayload, a JSON string, into the next request,
     * then attaches headers and locale from the original request. A null data field throws
     * NullPointerException before any call. The final call passes the stored callback, so its
     * result goes to the caller directly.
     */
    private void makeVinIncentivesServiceCall(VinIncentivesRequestResponse vinIncentivesRequestResponse
            , VinIncentivesRequest request) {

        JsonConverter gson = new JsonConverter();
        VinIncentivesResponseRequest vinIncentivesRequests = gson.fromJson(vinIncentivesRequestResponse.data.requestPayload, VinIncentivesResponseRequest.class);
        vinIncentivesRequests.vinIncentivesHeaderRequest = buildVinIncentivesHeaderRequest(request);
        vinIncentivesRequests.languageCode = request.languageCode;
        vinIncentivesRequests.countryCode = request.countryCode;

        requestComboServiceCall(TurboRequestType.VIN_INCENTIVES_RESPONSE_REQUEST,
                vinIncentivesRequests,
                callback);
    }

    /**
     * Used when no bonus code was given. It builds a bonus code request from only the last four
     * account digits, last name, postal code and header values. On success it passes the returned
     * bonusEarningCode, with the original request, to getBuyPowerCardBalance. Failures go to the
     * stored callback.
     */
    private void getBuyPowerCardBonusCode(final BuyPowerCardRequest request) {
        BuyPowerCardBonusCodeRequest buyPowerCardRequest = new BuyPowerCardBonusCodeRequest();
        buyPowerCardRequest.last4AccountNumber = request.last4AccountNumber;
        buyPowerCardRequest.lastName = request.lastName;
        buyPowerCardRequest.postalCode = request.postalCode;
        buyPowerCardRequest.buyPowerCardHeaderRequest = new BuyPowerCardHeaderRequest();
        buyPowerCardRequest.buyPowerCardHeaderRequest.cookie = request.cookie;
        buyPowerCardRequest.buyPowerCardHeaderRequest.bac = request.bac;
        buyPowerCardRequest.buyPowerCardHeaderRequest.country = request.countryCode;
        buyPowerCardRequest.buyPowerCardHeaderRequest.language = request.languageCode;



        requestComboServiceCall(TurboRequestType.BUYPOWER_CARD_BONUSCODE_REQUEST,
                buyPowerCardRequest,
                new TurboCallback() {

                    @Override
                    public void onSuccess(BaseResponse responseObj) {
                        BuyPowerCardBonusCodeResponse buyPowerCardBonusCodeResponse = (BuyPowerCardBonusCodeResponse) responseObj;
                        getBuyPowerCardBalance(request, buyPowerCardBonusCodeResponse.bonusEarningCode);
                    }

                    @Override
                    public void onFailure(RemoteAPIServiceException serviceException) {
                        callback.onFailure(serviceException);
                    }

                    @Override
                    public void onFailure(RemoteApiError remoteApiError) {
                        callback.onFailure(remoteApiError);
                    }
                });
    }

    /**
     * A non-empty bonus code on the request leads straight to one balance call. A null or empty
     * code first fetches a code, so two calls are made in all.
     */
    private void getBuyPowerCardProcessMessageResponse(BuyPowerCardRequest request) {

        if (request.bonusEarningCode != null && !request.bonusEarningCode.isEmpty()) {
            getBuyPowerCardBalance(request, request.bonusEarningCode);
        } else {
            getBuyPowerCardBonusCode(request);
        }
    }

    /**
     * Builds a fresh balance request from the original instead of reusing it, and also copies
     * model year and vehicle MMC. bonusCode is set only when non-empty; otherwise the field keeps
     * the value a new object starts with. Passing the stored callback ends either path at the
     * caller.
     */
    private void getBuyPowerCardBalance(BuyPowerCardRequest request, String bonusCode) {
        BuyPowerCardRequest buyPowerCardRequest = new BuyPowerCardRequest();
        buyPowerCardRequest.last4AccountNumber = request.last4AccountNumber;
        buyPowerCardRequest.lastName = request.lastName;
        buyPowerCardRequest.postalCode = request.postalCode;
        buyPowerCardRequest.modelYear = request.modelYear;
        buyPowerCardRequest.vehicleMMC = request.vehicleMMC;
        if (bonusCode != null && !bonusCode.isEmpty()) {
            buyPowerCardRequest.bonusEarningCode = bonusCode;
        }
        buyPowerCardRequest.buyPowerCardHeaderRequest = new BuyPowerCardHeaderRequest();
        buyPowerCardRequest.buyPowerCardHeaderRequest.cookie = request.cookie;
        buyPowerCardRequest.buyPowerCardHeaderRequest.bac = request.bac;
        buyPowerCardRequest.buyPowerCardHeaderRequest.country = request.countryCode;
        buyPowerCardRequest.buyPowerCardHeaderRequest.language = request.languageCode;


        requestComboServiceCall(TurboRequestType.BUYPOWER_CARD_BALANCE_REQUEST,
                buyPowerCardRequest,
                callback);
    }
}
