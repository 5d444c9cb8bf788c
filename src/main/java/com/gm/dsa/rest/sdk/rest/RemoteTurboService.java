/*
 * Declares the Retrofit GET endpoints for dynamic content, inventory and VIN data, dealer content,
 * cache URL lists, feedback strings, banners, offers, accessories and related lookups. Three
 * addressing styles are mixed. @Url methods take a full or relative URL per call. @GET("{url}")
 * methods substitute an already-encoded path into a relative template. Fixed paths such as
 * "playlists" resolve against the base URL of the Retrofit instance that creates the proxy. Most
 * methods pass headers and query parameters as maps and return a MyCall of a typed response. Two
 * cache methods return String directly.
 */
package com.gm.dsa.rest.sdk.rest;

import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.AccessoriesResponse;
import com.gm.dsa.rest.sdk.response.BodyStyleCodeResponse;
import com.gm.dsa.rest.sdk.response.BrandBannerResponse;
import com.gm.dsa.rest.sdk.response.ConfigurationResponse;
import com.gm.dsa.rest.sdk.response.DataCacheUrlsResponse;
import com.gm.dsa.rest.sdk.response.DealerContentResponse;
import com.gm.dsa.rest.sdk.response.DeliveryTypeResponse;
import com.gm.dsa.rest.sdk.response.DynamicContentResponse;
import com.gm.dsa.rest.sdk.response.ExteriorColorsResponse;
import com.gm.dsa.rest.sdk.response.GDLDealerAddressResponse;
import com.gm.dsa.rest.sdk.response.ImageCacheUrlsResponse;
import com.gm.dsa.rest.sdk.response.InAppFeedbackStringResponse;
import com.gm.dsa.rest.sdk.response.InventoryStatusResponse;
import com.gm.dsa.rest.sdk.response.LocateVehicleResponse;
import com.gm.dsa.rest.sdk.response.OffersResponse;
import com.gm.dsa.rest.sdk.response.SeatTrimsResponse;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;
import com.gm.dsa.rest.sdk.response.VinIncentivesRequestResponse;
import com.gm.dsa.rest.sdk.response.VinSearchResponse;
import com.gm.dsa.rest.sdk.response.YouTubePlaylistResponse;
import com.gm.dsa.rest.sdk.response.YouTubePlaylistTitleResponse;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;
import com.gm.dsa.rest.sdk.response.YoutubeSearchResponse;
import com.gm.dsa.rest.sdk.response.customer_search.RewardsResponse;
import com.gm.dsa.rest.sdk.response.feedback.FeedbackConfigResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RemoteTurboService {

    /* Dynamic */
    @GET
    public MyCall<DynamicContentResponse> requestDynamicData(@Url String urlPath,
                                                             @HeaderMap Map<String, String> requestHeaders,
                                                             @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;

    /* VinSearch */
    @GET
    public MyCall<VinSearchResponse> requestVIVPSimilarInventory(@Url String urlPath,
                                                                 @HeaderMap Map<String, String> requestHeaders,
                                                                 @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;


    /* locate vehicle */
    @GET
    public MyCall<LocateVehicleResponse> requestVIVPLocate(@Url String urlPath,
                                                           @HeaderMap Map<String, String> requestHeaders,
                                                           @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;

    /* vinDetails */
    @GET
    public MyCall<VinDetailsResponse> requestVIVPVINDetails(@Url String urlPath,
                                                            @HeaderMap Map<String, String> requestHeaders,
                                                            @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;

    /* YouTube Playlist */
    @GET("playlists")
    public MyCall<YouTubePlaylistTitleResponse> requestYouTubePlaylistTitle(@QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;

    /* YouTube Playlist Items */
    @GET("playlistItems")
    public MyCall<YouTubePlaylistResponse> requestYouTubePlaylist(@QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;

    /* YouTube videos */
    @GET("videos")
    public MyCall<YouTubeVideoListResponse> requestYouTubeVideoList(@QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;

    /* YouTube search */
    @GET("search")
    public MyCall<YoutubeSearchResponse> requestYouTubeSearchList(@QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;


    /**
     * Dealer content request; the header map is sent as-is, and query map values become query
     * parameters.
     */
    @GET
    public MyCall<DealerContentResponse> requestDealerContent(
            @Url String urlPath,
            @HeaderMap Map<String, String> requestHeaders,
            @QueryMap Map<String, Object> requestParams) throws RemoteAPIServiceException;

    /**
     * Fetches the list of image cache URLs as a parsed ImageCacheUrlsResponse, unlike
     * requestCacheImageURLs below, which returns a String.
     */
    @GET
    public MyCall<ImageCacheUrlsResponse> requestImageCacheUrls(
            @Url String urlPath,
            @HeaderMap Map<String, String> requestHeaders,
            @QueryMap Map<String, Object> requestParams) throws RemoteAPIServiceException;

    /**
     * Fetches data cache URLs as a typed response, with per-call headers and parameters.
     */
    @GET
    public MyCall<DataCacheUrlsResponse> requestDataCacheUrls(
            @Url String urlPath,
            @HeaderMap Map<String, String> requestHeaders,
            @QueryMap Map<String, Object> requestParams) throws RemoteAPIServiceException;

    /**
     * Exterior colors lookup, with the URL, headers and query parameters all chosen by the caller.
     */
    @GET
    public MyCall<ExteriorColorsResponse> requestExteriorColors(
            @Url String urlPath,
            @HeaderMap Map<String, String> requestHeaders,
            @QueryMap Map<String, Object> requestParams) throws RemoteAPIServiceException;

    /**
     * Because encoded is true, Retrofit inserts urlPath without escaping, so a value like
     * "a/b.json" keeps its slash and becomes base URL plus a/b.json rather than a%2Fb.json.
     */
    @GET("{url}")
    public MyCall<InAppFeedbackStringResponse> requestInAppFeedbackStrings(
            @Path(value = "url", encoded = true) String urlPath,
            @HeaderMap Map<String, String> headers) throws RemoteAPIServiceException;

    /**
     * Uses the same encoded path template as the strings request, but the body is converted into
     * FeedbackConfigResponse.
     */
    @GET("{url}")
    public MyCall<FeedbackConfigResponse> requestInAppFeedbackJson(
            @Path(value = "url", encoded = true) String urlPath,
            @HeaderMap Map<String, String> headers) throws RemoteAPIServiceException;

    /**
     * Returns the body as a plain String instead of a MyCall, and sends no header map.
     */
    @GET
    public String requestCacheDataUrls(
            @Url String urlPath,
            @QueryMap Map<String, Object> requestParams) throws RemoteAPIServiceException;

    /**
     * Like requestCacheDataUrls, with a String return type and only the URL and query parameters.
     */
    @GET
    public String requestCacheImageURLs(
            @Url String urlPath,
            @QueryMap Map<String, Object> requestParams) throws RemoteAPIServiceException;

    /* Dealer Group Level Address */
    @GET
    public MyCall<GDLDealerAddressResponse> requestGDLDealerAddress(@Url String urlPath,
                                                                    @HeaderMap Map<String, String> requestHeaders,
                                                                    @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;


    /**
     * VIN incentives request, with caller-supplied headers and query parameters.
     */
    @GET
    public MyCall<VinIncentivesRequestResponse> requestVinIncentivesRequestDetails(
            @Url String urlPath,
            @HeaderMap Map<String, String> requestHeaders,
            @QueryMap Map<String, Object> requestParams) throws RemoteAPIServiceException;

    /**
     * Rewards lookup; the result type comes from the customer_search response package.
     */
    @GET
    public MyCall<RewardsResponse> requestMyRewards(@Url String urlPath,
                                                    @HeaderMap Map<String, String> requestHeaders,
                                                    @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;

    /*Brand Banner*/
    @GET("{url}")
    public MyCall<BrandBannerResponse> requestBanner(@Path(value = "url", encoded = true) String urlPath)
            throws RemoteAPIServiceException;

    /* configuration data */
    @GET("{url}")
    public MyCall<ConfigurationResponse> requestConfigurationData(
            @Path(value = "url", encoded = true) String urlPath,
            @HeaderMap Map<String, String> headers) throws RemoteAPIServiceException;

    /*Offers*/
    @GET
    public MyCall<OffersResponse> requestOffers(@Url String urlPath,
                                                @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;


    /*Accessories*/
    @GET
    public MyCall<AccessoriesResponse> requestAccessories(@Url String urlPath,
                                                @HeaderMap Map<String, String> headers,
                                                @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;

    /**
     * Inventory status request; the headers and query map are passed through unchanged.
     */
    @GET
    public MyCall<InventoryStatusResponse> requestDInventoryStatus(@Url String urlPath,
                                                                     @HeaderMap Map<String, String> headers,
                                                                     @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;


    @GET
    public MyCall<SeatTrimsResponse> requestSeatTrims(@Url String urlPath,
                                                      @HeaderMap Map<String, String> headers,
                                                      @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;

    /**
     * Delivery types lookup, with caller-supplied headers and parameters.
     */
    @GET
    public MyCall<DeliveryTypeResponse> requestDeliveryTypes(@Url String urlPath,
                                                                     @HeaderMap Map<String, String> headers,
                                                                     @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;

    /**
     * Body style code lookup, with caller-supplied headers and parameters.
     */
    @GET
    public MyCall<BodyStyleCodeResponse> requestBodyStyleCode(@Url String urlPath,
                                                              @HeaderMap Map<String, String> headers,
                                                              @QueryMap Map<String, Object> requestParams)
            throws RemoteAPIServiceException;


}
