/*
 * Answers each TurboSDK request from named resource files instead of a live service.
 * requestServiceCall waits half a second, switches on the request type, casts the request to that
 * type's request class and builds a file name from its fields. It loads that file through the
 * static JsonUtil helpers into the matching response class and passes the result to the callback's
 * onSuccess on the caller's thread, before the call returns. Most cases try the built name first
 * and, if loading it throws, load a fixed fallback file; a few always load one fixed file. No
 * state is kept between calls.
 */
package com.gm.dsa.rest.sdk.demo;

import com.gm.dsa.rest.sdk.TurboSDK;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.request.AccessoriesRequest;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.BodyStyleCodeRequest;
import com.gm.dsa.rest.sdk.request.CustomerJacketRequest;
import com.gm.dsa.rest.sdk.request.DealerContentRequest;
import com.gm.dsa.rest.sdk.request.DynamicContentRequest;
import com.gm.dsa.rest.sdk.request.ExteriorColorsRequest;
import com.gm.dsa.rest.sdk.request.FFAuthorizationKeyRequest;
import com.gm.dsa.rest.sdk.request.GeneralIncentivesRequest;
import com.gm.dsa.rest.sdk.request.PersonMatchRequest;
import com.gm.dsa.rest.sdk.request.RewardsRequest;
import com.gm.dsa.rest.sdk.request.SeatTrimsRequest;
import com.gm.dsa.rest.sdk.request.VIVPLocateRequest;
import com.gm.dsa.rest.sdk.request.VehicleInvoiceRequest;
import com.gm.dsa.rest.sdk.request.VinAccessoryRequest;
import com.gm.dsa.rest.sdk.request.VinDetailsRequest;
import com.gm.dsa.rest.sdk.request.VinIncentivesRequest;
import com.gm.dsa.rest.sdk.request.VinSearchRequest;
import com.gm.dsa.rest.sdk.request.YouTubePlaylistRequest;
import com.gm.dsa.rest.sdk.request.YouTubePlaylistTitleRequest;
import com.gm.dsa.rest.sdk.request.YouTubeVideoRequest;
import com.gm.dsa.rest.sdk.request.YoutubeSearchRequest;
import com.gm.dsa.rest.sdk.request.search_manifest.ManifestSearchServiceRequest;
import com.gm.dsa.rest.sdk.response.AccessoriesResponse;
import com.gm.dsa.rest.sdk.response.BodyStyleCodeResponse;
import com.gm.dsa.rest.sdk.response.BrandBannerResponse;
import com.gm.dsa.rest.sdk.response.BuyPowerCardResponse;
import com.gm.dsa.rest.sdk.response.ConfigurationResponse;
import com.gm.dsa.rest.sdk.response.DealerContentResponse;
import com.gm.dsa.rest.sdk.response.DeliveryTypeResponse;
import com.gm.dsa.rest.sdk.response.DynamicContentResponse;
import com.gm.dsa.rest.sdk.response.ExteriorColorsResponse;
import com.gm.dsa.rest.sdk.response.FamilyFirstAuthKeyResponse;
import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;
import com.gm.dsa.rest.sdk.response.ImageCacheUrlsResponse;
import com.gm.dsa.rest.sdk.response.InventoryStatusResponse;
import com.gm.dsa.rest.sdk.response.InvoiceResponse;
import com.gm.dsa.rest.sdk.response.LocateVehicleResponse;
import com.gm.dsa.rest.sdk.response.OffersResponse;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;
import com.gm.dsa.rest.sdk.response.SeatTrimsResponse;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;
import com.gm.dsa.rest.sdk.response.VinIncentivesResponse;
import com.gm.dsa.rest.sdk.response.VinSearchResponse;
import com.gm.dsa.rest.sdk.response.YouTubePlaylistResponse;
import com.gm.dsa.rest.sdk.response.YouTubePlaylistTitleResponse;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;
import com.gm.dsa.rest.sdk.response.YoutubeSearchResponse;
import com.gm.dsa.rest.sdk.response.customer_jacket.CustomerJacketResponse;
import com.gm.dsa.rest.sdk.response.customer_search.RewardsResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchResponse;
import com.gm.dsa.rest.sdk.response.vinaccessory.VinAccessoriesResponse;

/**
 * Has no fields, so every result depends only on the request type, the request's fields and the
 * resource files that exist.
 */
public class DemoLiveTurboSDK implements TurboSDK {
    // Serves bundled JSON responses whose file names are built from the request fields,
    // falling back to a default file when no matching one can be loaded.
    @Override
    public void requestServiceCall(TurboRequestType requestType, BaseRequest baseRequest, TurboCallback turboCallback) {
        // Only InterruptedException is caught here. A wrong request class (ClassCastException), a
        // null field that gets dereferenced, or a failing fallback load propagates to the caller,
        // and the callback is then never invoked.
        try {
            // Declared once before the switch because all cases share one scope; each case assigns
            // only its own name, and vehicleFile serves both VIVP_LOCATE and VIVP_VIN_DETAILS.
            String vehicleFile;
            String personMatchFile;
            String vinIncentivesFile;
            String manifestSearchFile;
            String bodyStyleFile;
            String customerJacketFile;
            String vinSearchFile;
            String rewardsCardFile;
            String exteriorColorsFile;
            String seatTrimsFile;
            String youtubeSearchFile;
            String youtubeVideoListFile;
            String vehicleInvoiceFile;
            String vinAccessoriesFile;
            String dynamicContentFile;
            String familyFirstAuthCodeFile;
            String generalIncentivesFile;
            // Every call, whatever its type, is delayed by 500 ms before any file is read; an
            // interrupt here skips the switch entirely.
            Thread.sleep(500);
            // There is no default branch: a request type with no case below leaves the switch
            // silently, and onSuccess is never called.
            switch (requestType) {
                case DELIVERY_TYPES:
                    // The request is not read, so any BaseRequest, including null, works for this
                    // type.
                    turboCallback.onSuccess(JsonUtil.convertJsonToResponse("deliveryTypes.json", DeliveryTypeResponse.class));
                    return;
                case VIVP_SIMILAR_INVENTORY:
                    // The caller must pass a VinSearchRequest for this type; the cast is not
                    // guarded.
                    VinSearchRequest vinSearchRequest = (VinSearchRequest) baseRequest;
                    // Null strings drop their segment, but the three flags are always appended.
                    // For example, vin "ABC", bac "77", no action, flags true/false/true,
                    // proximity 50, postal code "12345", "en", "US" gives
                    // "similarInventory_vinABC_77_inventorySearchtrue_partnersfalse_transittrue_radius50_postalCode12345_en_US.json".
                    vinSearchFile = "similarInventory"
                            + ((vinSearchRequest.vin != null) ? "_vin" + vinSearchRequest.vin : "")
                            + ((vinSearchRequest.bac != null) ? "_" + vinSearchRequest.bac : "")
                            + ((vinSearchRequest.action != null) ? "_" + vinSearchRequest.action : "")
                            + "_inventorySearch" + vinSearchRequest.isInventorySearch
                            + "_partners" + vinSearchRequest.includeTradingPartners
                            + "_transit" + vinSearchRequest.includeIntransit
                            + ((vinSearchRequest.proximity != null) ? "_radius" + vinSearchRequest.proximity : "")
                            + ((vinSearchRequest.postalCode != null) ? "_postalCode" + vinSearchRequest.postalCode : "")
                            + ((vinSearchRequest.languageCode != null) ? "_" + vinSearchRequest.languageCode : "")
                            + ((vinSearchRequest.countryCode != null) ? "_" + vinSearchRequest.countryCode : "")
                            + ".json";
                    VinSearchResponse vinSearchResponse;
                    // Any exception while loading the specific file, such as a missing resource or
                    // bad content, switches to the plain similarInventory.json; an exception from
                    // that second load is not caught.
                    try {
                        vinSearchResponse = JsonUtil.convertJsonToResponse(vinSearchFile, VinSearchResponse.class);
                    } catch (Exception e) {
                        vinSearchResponse = JsonUtil.convertJsonToResponse("similarInventory.json", VinSearchResponse.class);
                    }
                    turboCallback.onSuccess(vinSearchResponse);
                  return;
                case GENERAL_INCENTIVES_REQUEST:
                    // Both year and division are optional; with neither set the first attempt
                    // already reads the fallback name.
                    GeneralIncentivesRequest generalIncentivesRequest = (GeneralIncentivesRequest) baseRequest;
                    // The model year and division pick the file, e.g. "general_incentives_2020_cadillac.xml".
                    generalIncentivesFile = "general_incentives"
                            + ((generalIncentivesRequest.year != null) ? "_" + generalIncentivesRequest.year : "")
                            + ((generalIncentivesRequest.division != null) ? "_" + generalIncentivesRequest.division : "")
                            + ".xml";
                    GeneralIncentivesResponse generalIncentivesResponse;
                    try {
                        // This type is read through the XML helper rather than
                        // convertJsonToResponse, so both the specific file and the fallback must
                        // be XML resources.
                        generalIncentivesResponse = JsonUtil.buildXmlStringFromFileResource(generalIncentivesFile, GeneralIncentivesResponse.class);
                    } catch (Exception exCode) {
                        generalIncentivesResponse = JsonUtil.buildXmlStringFromFileResource("general_incentives.xml", GeneralIncentivesResponse.class);
                    }
                    turboCallback.onSuccess(generalIncentivesResponse);
                    return;
                case MANIFEST_SEARCH:
                    ManifestSearchServiceRequest searchServiceRequest = (ManifestSearchServiceRequest) baseRequest;
                    manifestSearchFile = "manifestSearch"
                            + (!searchServiceRequest.getLastName().equalsIgnoreCase("") ? "_" + searchServiceRequest.getLastName().toLowerCase().replaceAll("\\s+","") : "")
                            + (searchServiceRequest.getPostalAddress() != null && !searchServiceRequest.getPostalAddress().getPostcode().equalsIgnoreCase("") ? "_" + searchServiceRequest.getPostalAddress().getPostcode().substring(0,5) : "")
                            + (!searchServiceRequest.getEmail().equalsIgnoreCase("") ? "_" + searchServiceRequest.getEmail().toLowerCase().replaceAll("[@.]","") : "")
                            + ".json";
                    ManifestSearchResponse manifestSearchResponse;
                    try {
                        manifestSearchResponse = JsonUtil.convertJsonToResponse(manifestSearchFile, ManifestSearchResponse.class);
                    }catch (Exception e){
                        // Any failure to load the built name yields the same fixed response,
                        // whatever the search fields were.
                        manifestSearchResponse = JsonUtil.convertJsonToResponse("manifestSearchException.json", ManifestSearchResponse.class);
                    }
                    turboCallback.onSuccess(manifestSearchResponse);
                    return;
                case VIVP_LOCATE:
                    VIVPLocateRequest vivpLocateRequest = (VIVPLocateRequest) baseRequest;
                    // Only the first entry of wantOptionCodes goes into the name, and an empty
                    // non-null list throws before any load. For example, year 2020, body "B1",
                    // trim "T1", drive "AWD", color "C1", in-transit true, partners false, zip
                    // "12345", proximity 250, "en", "US" gives
                    // "inventory_2020_B1_trimT1_driveAWD_colC1_transittrue_partnersfalse_zip12345_prox250_en_US.json".
                    vehicleFile = "inventory"
                            + ((vivpLocateRequest.modelYear != null) ? "_" + vivpLocateRequest.modelYear : "")
                            + ((vivpLocateRequest.bodyStyleCode != null) ? "_" + vivpLocateRequest.bodyStyleCode : "")
                            + ((vivpLocateRequest.trimCode != null) ? "_trim" + vivpLocateRequest.trimCode : "")
                            + ((vivpLocateRequest.drive != null) ? "_drive" + vivpLocateRequest.drive : "")
                            + ((vivpLocateRequest.engineRpo != null) ? "_eng" + vivpLocateRequest.engineRpo : "")
                            + ((vivpLocateRequest.colorCode != null) ? "_col" + vivpLocateRequest.colorCode : "")
                            + ((vivpLocateRequest.wantOptionCodes != null) ? "_opt" + vivpLocateRequest.wantOptionCodes.get(0) : "")
                            + "_transit" + vivpLocateRequest.includeIntransit
                            + "_partners" + vivpLocateRequest.includeTradingPartners
                            + ((vivpLocateRequest.towCapacity != null) ? "_tow" + vivpLocateRequest.towCapacity : "")
                            + ((vivpLocateRequest.postalCode != null) ? "_zip" + vivpLocateRequest.postalCode : "")
                            + ((vivpLocateRequest.proximity != null) ? "_prox" + vivpLocateRequest.proximity : "")
                            + ((vivpLocateRequest.languageCode != null) ? "_" + vivpLocateRequest.languageCode : "")
                            + ((vivpLocateRequest.countryCode != null) ? "_" + vivpLocateRequest.countryCode : "")
                            + ".json";
                    LocateVehicleResponse locateVehicleResponse;
                    try {
                        locateVehicleResponse = JsonUtil.convertJsonToResponse(vehicleFile, LocateVehicleResponse.class);
                    } catch (Exception e) {
                        locateVehicleResponse = JsonUtil.convertJsonToResponse("locate_vehicle_response.json", LocateVehicleResponse.class);
                    }
                    turboCallback.onSuccess(locateVehicleResponse);
                    return;
                case VIVP_VIN_DETAILS:
                    VinDetailsRequest vinDetailsRequest = (VinDetailsRequest) baseRequest;
                    // The VIN and stock number can both appear, VIN first. For example, vin "ABC",
                    // stock "S9", "en", "US" gives "vehicle_vinABC_stockS9_en_US.json".
                    vehicleFile = "vehicle"
                            + ((vinDetailsRequest.vin != null) ? "_vin" + vinDetailsRequest.vin : "")
                            + ((vinDetailsRequest.stockNumber != null) ? "_stock" + vinDetailsRequest.stockNumber : "")
                            + ((vinDetailsRequest.languageCode != null) ? "_" + vinDetailsRequest.languageCode : "")
                            + ((vinDetailsRequest.countryCode != null) ? "_" + vinDetailsRequest.countryCode : "")
                            + ".json";
                    VinDetailsResponse vinDetailsResponse;
                    try {
                        vinDetailsResponse = JsonUtil.convertJsonToResponse(vehicleFile, VinDetailsResponse.class);
                    } catch (Exception e) {
                        vinDetailsResponse = JsonUtil.convertJsonToResponse("vinDetails.json", VinDetailsResponse.class);
                    }
                    turboCallback.onSuccess(vinDetailsResponse);
                    return;
                case BODY_STYLE_CODE:
                    BodyStyleCodeRequest bodyStyleCodeRequest = (BodyStyleCodeRequest) baseRequest;
                    // Both fields must be non-null. The title is only lowercased, and unlike the
                    // other cases its spaces are kept, so "Crew Cab" with year "2020" gives
                    // "bodyStyle_crew cab_2020.json".
                    bodyStyleFile = "bodyStyle"
                            + (!bodyStyleCodeRequest.bodyStyleTitle.equalsIgnoreCase("") ? "_" + bodyStyleCodeRequest.bodyStyleTitle.toLowerCase() : "")
                            + (!bodyStyleCodeRequest.year.equalsIgnoreCase("") ? "_" + bodyStyleCodeRequest.year : "")
                            + ".json";
                    BodyStyleCodeResponse bodyStyleCodeResponse;
                    try {
                        bodyStyleCodeResponse = JsonUtil.convertJsonToResponse(bodyStyleFile, BodyStyleCodeResponse.class);
                    } catch (Exception e) {
                        // The fallback is one fixed file, whatever year was requested.
                        bodyStyleCodeResponse = JsonUtil.convertJsonToResponse("bodyStyle_2019.json", BodyStyleCodeResponse.class);
                    }
                    turboCallback.onSuccess(bodyStyleCodeResponse);
                    return;
                case EXTERIOR_COLORS:
                    ExteriorColorsRequest exteriorColorsRequest = (ExteriorColorsRequest) baseRequest;
                    // Builds the name in the same field order as VIVP_LOCATE up to the engine
                    // code, then language and country. For example, 2020, "B1", trim "T1", no
                    // drive, no engine, "en", "US" gives
                    // "exteriorColorsWithCode_2020_B1_trimT1_en_US.json".
                    exteriorColorsFile ="exteriorColorsWithCode"
                            + ((exteriorColorsRequest.modelYear != null) ? "_" + exteriorColorsRequest.modelYear : "")
                            + ((exteriorColorsRequest.bodyStyleCode != null) ? "_" + exteriorColorsRequest.bodyStyleCode : "")
                            + ((exteriorColorsRequest.trimCode != null) ? "_trim" + exteriorColorsRequest.trimCode : "")
                            + ((exteriorColorsRequest.driveType != null) ? "_drive" + exteriorColorsRequest.driveType : "")
                            + ((exteriorColorsRequest.engineOptionCode != null) ? "_eng" + exteriorColorsRequest.engineOptionCode : "")
                            + ((exteriorColorsRequest.languageCode != null) ? "_"+ exteriorColorsRequest.languageCode : "")
                            + ((exteriorColorsRequest.countryCode != null) ? "_" + exteriorColorsRequest.countryCode : "")
                            + ".json";
                    ExteriorColorsResponse exteriorColorsResponse;
                    try {
                        exteriorColorsResponse = JsonUtil.convertJsonToResponse(exteriorColorsFile, ExteriorColorsResponse.class);
                    } catch (Exception exCode) {
                        // The fallback passes the base name, year and body style to a different
                        // JsonUtil overload instead of a full file name. This load is not guarded,
                        // so its failure reaches the caller.
                        exteriorColorsResponse = JsonUtil.convertJsonToResponse("exteriorColorsWithCode", exteriorColorsRequest.modelYear, exteriorColorsRequest.bodyStyleCode, ExteriorColorsResponse.class);
                    }
                    turboCallback.onSuccess(exteriorColorsResponse);
                    return;
                case SEAT_TRIMS:
                    SeatTrimsRequest seatTrimsRequest = (SeatTrimsRequest) baseRequest;
                    // Uses the "_col" prefix for the exterior color code. For example, 2020, "B1",
                    // color "C1", "en", "US" gives "seatTrimsWithCode_2020_B1_colC1_en_US.json".
                    seatTrimsFile = "seatTrimsWithCode"
                            + ((seatTrimsRequest.modelYear != null) ? "_" + seatTrimsRequest.modelYear : "")
                            + ((seatTrimsRequest.bodyStyleCode != null) ? "_" + seatTrimsRequest.bodyStyleCode : "")
                            + ((seatTrimsRequest.exteriorColorCode != null) ? "_col" + seatTrimsRequest.exteriorColorCode : "")
                            + ((seatTrimsRequest.languageCode != null) ? "_" + seatTrimsRequest.languageCode : "")
                            + ((seatTrimsRequest.countryCode != null) ? "_" + seatTrimsRequest.countryCode : "")
                            + ".json";
                    SeatTrimsResponse seatTrimsResponse;
                    try {
                        seatTrimsResponse = JsonUtil.convertJsonToResponse(seatTrimsFile, SeatTrimsResponse.class);
                    } catch (Exception exCode) {
                        // Uses the same unguarded base-name, year and body-style overload as the
                        // exterior colors fallback.
                        seatTrimsResponse = JsonUtil.convertJsonToResponse("seatTrimsWithCode", seatTrimsRequest.modelYear, seatTrimsRequest.bodyStyleCode, SeatTrimsResponse.class);
                    }
                    turboCallback.onSuccess(seatTrimsResponse);
                    return;
                case OFFERS:
                       // A fixed file, with the request ignored.
                       turboCallback.onSuccess(JsonUtil.convertJsonToResponse("offers.json", OffersResponse.class));
                       return;
                case YOUTUBE_PLAYLIST_TITLE:
                    // The playlist id picks the file, e.g. "youtube_playlist_title_PL1002.json"; an unknown id gets
                    // the fallback's empty list, as YouTube answers it.
                    YouTubePlaylistTitleResponse youTubePlaylistTitleResponse;
                    try {
                        // The id is concatenated as it is, so a null id yields
                        // "youtube_playlist_title_null.json". That name loads only if such a
                        // resource exists; otherwise the fallback is used.
                        youTubePlaylistTitleResponse = JsonUtil.convertJsonToResponse("youtube_playlist_title_" + ((YouTubePlaylistTitleRequest) baseRequest).id + ".json", YouTubePlaylistTitleResponse.class);
                    } catch (Exception exCode) {
                        youTubePlaylistTitleResponse = JsonUtil.convertJsonToResponse("youtube_playlist_title.json", YouTubePlaylistTitleResponse.class);
                    }
                    turboCallback.onSuccess(youTubePlaylistTitleResponse);
                    return;
                case YOUTUBE_PLAYLIST:
                    YouTubePlaylistResponse youTubePlaylistResponse;
                    try {
                        // Uses the same pattern keyed on playlistId; for example, "PL7" tries
                        // "youtube_playlist_PL7.json" before the plain youtube_playlist.json.
                        youTubePlaylistResponse = JsonUtil.convertJsonToResponse("youtube_playlist_" + ((YouTubePlaylistRequest) baseRequest).playlistId + ".json", YouTubePlaylistResponse.class);
                    } catch (Exception exCode) {
                        youTubePlaylistResponse = JsonUtil.convertJsonToResponse("youtube_playlist.json", YouTubePlaylistResponse.class);
                    }
                    turboCallback.onSuccess(youTubePlaylistResponse);
                    return;
                case YOUTUBE_VIDEOLIST:
                    YouTubeVideoRequest youTubeVideoRequest = (YouTubeVideoRequest) baseRequest;
                    // Only the first id in the list picks the file, so ids ["v1","v2"] give
                    // "youtube_videolist_v1.json". A non-null empty list throws here, before any
                    // load.
                    youtubeVideoListFile = "youtube_videolist"
                            + ((youTubeVideoRequest.id != null) ? "_" + youTubeVideoRequest.id.get(0) : "")
                            + ".json";
                    YouTubeVideoListResponse youTubeVideoListResponse;
                    try {
                        youTubeVideoListResponse = JsonUtil.convertJsonToResponse(youtubeVideoListFile, YouTubeVideoListResponse.class);
                    } catch (Exception exCode) {
                        youTubeVideoListResponse = JsonUtil.convertJsonToResponse("youtube_videolist.json", YouTubeVideoListResponse.class);
                    }
                    turboCallback.onSuccess(youTubeVideoListResponse);
                    return;
                case VEHICLES_INVOICE:
                    VehicleInvoiceRequest vehicleInvoiceRequest = (VehicleInvoiceRequest) baseRequest;
                    // For example, vin "ABC", "en", "US" gives "vehicleInvoice_vinABC_en_US.json".
                    // Note that the fallback name uses an underscore style that differs from this
                    // prefix.
                    vehicleInvoiceFile = "vehicleInvoice"
                            + ((vehicleInvoiceRequest.vin != null) ? "_vin" + vehicleInvoiceRequest.vin : "")
                            + ((vehicleInvoiceRequest.languageCode != null) ? "_" + vehicleInvoiceRequest.languageCode : "")
                            + ((vehicleInvoiceRequest.countryCode != null) ? "_" + vehicleInvoiceRequest.countryCode : "")
                            + ".json";
                    InvoiceResponse invoiceResponse;
                    try {
                        invoiceResponse = JsonUtil.convertJsonToResponse(vehicleInvoiceFile, InvoiceResponse.class);
                    } catch (Exception exCode) {
                        invoiceResponse = JsonUtil.convertJsonToResponse("vehicle_invoice.json", InvoiceResponse.class);
                    }
                    turboCallback.onSuccess(invoiceResponse);
                    return;
                // Both types are answered by re-entering this method as
                // VIN_INCENTIVES_RESPONSE_REQUEST with the same request. The 500 ms sleep
                // therefore runs twice, about one second in total, and that request must be a
                // VinIncentivesRequest.
                case VIN_INCENTIVES_COMBO:
                case VIN_INCENTIVES_REQUEST:
                    requestServiceCall(TurboRequestType.VIN_INCENTIVES_RESPONSE_REQUEST, baseRequest, turboCallback);
                    return;
                case VIN_INCENTIVES_RESPONSE_REQUEST:
                    VinIncentivesRequest vinIncentivesRequest = (VinIncentivesRequest) baseRequest;
                    // Only the VIN varies the name. For example, vin "ABC" gives the fixed prefix
                    // plus "_vinABC.json", and a null VIN gives the prefix plus ".json".
                    vinIncentivesFile = "silverado"
                            + ((vinIncentivesRequest.vin != null) ? "_vin" + vinIncentivesRequest.vin : "")
                            + ".json";
                    VinIncentivesResponse vinIncentivesResponse;
                    try {
                        vinIncentivesResponse = JsonUtil.convertJsonToResponse(vinIncentivesFile, VinIncentivesResponse.class);
                    } catch (Exception exCode) {
                        vinIncentivesResponse = JsonUtil.convertJsonToResponse("silverado_file_zerocash.json", VinIncentivesResponse.class);
                    }
                    turboCallback.onSuccess(vinIncentivesResponse);
                    return;
                case PERSON_MATCH:
                    PersonMatchRequest personMatchRequest = (PersonMatchRequest) baseRequest;
                    // The contact and both names must be non-null. The first name is lowercased
                    // with its spaces kept, while the last name also loses all whitespace. For
                    // example, "Jo" and "Van Test" give "personMatch_jo_vantest.json".
                    personMatchFile = "personMatch"
                            + (!personMatchRequest.contact.firstName.equalsIgnoreCase("") ? "_" + personMatchRequest.contact.firstName.toLowerCase() : "")
                            + (!personMatchRequest.contact.lastName.equalsIgnoreCase("") ? "_" + personMatchRequest.contact.lastName.toLowerCase().replaceAll("\\s+","") : "")
                            + ".json";
                    PersonMatchResponse personMatchResponse;
                    try {
                        personMatchResponse = JsonUtil.convertJsonToResponse(personMatchFile, PersonMatchResponse.class);
                    } catch (Exception exCode) {
                        personMatchResponse = JsonUtil.convertJsonToResponse("alex_personmatch.json", PersonMatchResponse.class);
                    }
                    turboCallback.onSuccess(personMatchResponse);
                    return;
                case CUSTOMER_JACKET:
                    CustomerJacketRequest customerJacketRequest = (CustomerJacketRequest) baseRequest;
                    // The gcin must be non-null; every "-" is stripped. For example, "12-34-56"
                    // gives "customerJacket_123456.json".
                    customerJacketFile = "customerJacket"
                            + (!customerJacketRequest.gcin.equalsIgnoreCase("") ? "_" + customerJacketRequest.gcin.replaceAll("[-]","") : "")
                            + ".json";
                    CustomerJacketResponse customerJacketResponse;
                    try {
                        customerJacketResponse = JsonUtil.convertJsonToResponse(customerJacketFile, CustomerJacketResponse.class);
                    } catch (Exception exCode) {
                        customerJacketResponse = JsonUtil.convertJsonToResponse("customer_jacket.json", CustomerJacketResponse.class);
                    }
                    turboCallback.onSuccess(customerJacketResponse);
                    return;
                case YOUTUBE_SEARCH:
                    YoutubeSearchRequest youtubeSearchRequest = (YoutubeSearchRequest) baseRequest;
                    // Only the text after the last "|" in q is used. For "brand|model" that is
                    // "model"; if q has no "|", lastIndexOf returns -1, so substring starts at 0
                    // and the whole query is used.
                    youtubeSearchFile = "youtube_search"
                            + ((youtubeSearchRequest.q != null) ? "_" + youtubeSearchRequest.q.substring(youtubeSearchRequest.q.lastIndexOf("|") + 1) : "")
                            + ((youtubeSearchRequest.languageCode != null) ? "_" + youtubeSearchRequest.languageCode : "")
                            + ((youtubeSearchRequest.countryCode != null) ? "_" + youtubeSearchRequest.countryCode : "")
                            + ".json";
                    YoutubeSearchResponse youtubeSearchResponse;
                    try {
                        youtubeSearchResponse = JsonUtil.convertJsonToResponse(youtubeSearchFile, YoutubeSearchResponse.class);
                    } catch (Exception exCode) {
                        // The fallback is a single fixed search result, whatever the query,
                        // language or country.
                        youtubeSearchResponse = JsonUtil.convertJsonToResponse("youtube_search_Camaro_en_US.json", YoutubeSearchResponse.class);
                    }
                    turboCallback.onSuccess(youtubeSearchResponse);
                    return;
                case BRAND_BANNER:
                    // This case and APP_CONFIG below read one fixed file each and ignore the
                    // request.
                    turboCallback.onSuccess(JsonUtil.convertJsonToResponse("brand_banner.json", BrandBannerResponse.class));
                    return;
                case APP_CONFIG:
                    turboCallback.onSuccess(JsonUtil.convertJsonToResponse("configuration.json", ConfigurationResponse.class));
                    return;
                case ACCESSORIES:
                    AccessoriesRequest accessoriesRequest = (AccessoriesRequest) baseRequest;
                    // Calls the base-name, year and body-style overload directly, with no try. A
                    // failure to load propagates instead of falling back.
                    turboCallback.onSuccess(JsonUtil.convertJsonToResponse("accessories", accessoriesRequest.modelYear, accessoriesRequest.bodyStyleCode, AccessoriesResponse.class));
                    // break leaves the switch, and the method then ends exactly as a return would,
                    // since nothing follows the switch.
                    break;
                case REWARDS:
                    RewardsRequest rewardsCardRequest = (RewardsRequest) baseRequest;
                    // Built the same way as the customer jacket name. An empty gcin yields
                    // "rewards.json", the same file the fallback reads.
                    rewardsCardFile = "rewards"
                            + (!rewardsCardRequest.gcin.equalsIgnoreCase("") ? "_" + rewardsCardRequest.gcin.replaceAll("[-]","") : "")
                            + ".json";
                    RewardsResponse rewardsResponse;
                    try {
                        rewardsResponse = JsonUtil.convertJsonToResponse(rewardsCardFile, RewardsResponse.class);
                    } catch (Exception exCode) {
                        rewardsResponse = JsonUtil.convertJsonToResponse("rewards.json", RewardsResponse.class);
                    }
                    turboCallback.onSuccess(rewardsResponse);
                    return;
                case VIN_ACCESSORIES:
                    VinAccessoryRequest vinAccessoryRequest = (VinAccessoryRequest) baseRequest;
                    // The VIN must be non-null and has every "-" removed. An empty VIN makes the
                    // first attempt read the same "vinAccessories.json" as the fallback.
                    vinAccessoriesFile = "vinAccessories"
                            + (!vinAccessoryRequest.vin.equalsIgnoreCase("") ? "_" + vinAccessoryRequest.vin.replaceAll("[-]","") : "")
                            + ".json";
                    VinAccessoriesResponse vinAccessoriesResponse;
                    try {
                        vinAccessoriesResponse = JsonUtil.convertJsonToResponse(vinAccessoriesFile, VinAccessoriesResponse.class);
                    } catch (Exception exCode) {
                        vinAccessoriesResponse = JsonUtil.convertJsonToResponse("vinAccessories.json", VinAccessoriesResponse.class);
                    }
                    turboCallback.onSuccess(vinAccessoriesResponse);
                    return;
                case BUYPOWER_CARD_COMB:
                    // A fixed file, with the request ignored; break ends the method like return.
                    turboCallback.onSuccess(JsonUtil.convertJsonToResponse("buyPowerCardResponse.json", BuyPowerCardResponse.class));
                    break;
                case DYNAMIC_CONTENT:
                    DynamicContentRequest dynamicContentRequest = (DynamicContentRequest) baseRequest;
                    // With a null key the first attempt reads "dynamicContent.json". If that
                    // fails, the split on the null key throws NullPointerException inside the
                    // nested try, so control lands on the same generic file again.
                    dynamicContentFile = "dynamicContent"
                            + ((dynamicContentRequest.key != null) ? "_" + dynamicContentRequest.key : "")
                            + ".json";
                    DynamicContentResponse dynamicContentResponse;
                    try {
                        dynamicContentResponse = JsonUtil.convertJsonToResponse(dynamicContentFile, DynamicContentResponse.class);
                    } catch (Exception exCode) {
                        // A trim's key ("2019equinox~1LT") falls back to its model's file, then to the generic one.
                        try {
                            // split("~")[0] keeps the text before the first "~". A key without "~"
                            // is returned whole, so this second attempt retries the same name as
                            // the first.
                            dynamicContentResponse = JsonUtil.convertJsonToResponse("dynamicContent_" + dynamicContentRequest.key.split("~")[0] + ".json", DynamicContentResponse.class);
                        } catch (Exception modelCode) {
                            dynamicContentResponse = JsonUtil.convertJsonToResponse("dynamicContent.json", DynamicContentResponse.class);
                        }
                    }
                    turboCallback.onSuccess(dynamicContentResponse);
                    return;
                case DEALER_CONTENT:
                    DealerContentRequest dealerContentRequest = (DealerContentRequest) baseRequest;
                    // Loads through the unguarded base-name overload, like ACCESSORIES, so there
                    // is no fallback if loading fails.
                    turboCallback.onSuccess(JsonUtil.convertJsonToResponse("dealerContent", dealerContentRequest.modelYear, dealerContentRequest.bodyStyleCode, DealerContentResponse.class));
                    return;
                case IMAGE_CACHE:
                    turboCallback.onSuccess(JsonUtil.convertJsonToResponse("imageCacheURLs.json", ImageCacheUrlsResponse.class));
                    return;
                case INVENTORY_STATUS:
                    // A fixed file, with the request ignored; break ends the method like return.
                    turboCallback.onSuccess(JsonUtil.convertJsonToResponse("inventoryStatus.json", InventoryStatusResponse.class));
                    break;
                case FAMILY_FIRST_AUTHORIZATION_CODE:
                    FFAuthorizationKeyRequest keyRequest = (FFAuthorizationKeyRequest) baseRequest;
                    // Only language and country pick the file. For example, "en" and "US" give
                    // "familyFirstAuthCode_en_US.json", and with both null the name is
                    // "familyFirstAuthCode.json".
                    familyFirstAuthCodeFile = "familyFirstAuthCode"
                            + ((keyRequest.languageCode != null) ? "_" + keyRequest.languageCode : "")
                            + ((keyRequest.countryCode != null) ? "_" + keyRequest.countryCode : "")
                            + ".json";
                    FamilyFirstAuthKeyResponse familyFirstAuthKeyResponse;
                    try {
                        familyFirstAuthKeyResponse = JsonUtil.convertJsonToResponse(familyFirstAuthCodeFile, FamilyFirstAuthKeyResponse.class);
                    } catch (Exception exCode) {
                        familyFirstAuthKeyResponse = JsonUtil.convertJsonToResponse("family_first_key.json", FamilyFirstAuthKeyResponse.class);
                    }
                    turboCallback.onSuccess(familyFirstAuthKeyResponse);
                    return;
            }
        }catch (InterruptedException e){
            // Reached only if the sleep is interrupted. The trace is printed and the method
            // returns without calling the callback.
            e.printStackTrace();
        }
    }
}
