/*
 * Retrofit interface for landing page, training videos, how-to videos, accessory URL and trailer
 * default year lookups. Each of these is a GET to a URL the caller supplies, with query parameters
 * only and no headers. The video listing call instead uses a relative path with an account id
 * placeholder, so it goes to the Retrofit instance's base URL and takes a header map.
 */
package com.gm.dsa.rest.sdk.rest;

import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.AccessoryUrlResponse;
import com.gm.dsa.rest.sdk.response.BrightcovePlaylistResponse;
import com.gm.dsa.rest.sdk.response.HowToVideosResponse;
import com.gm.dsa.rest.sdk.response.LandingPageUrlResponse;
import com.gm.dsa.rest.sdk.response.TrailerDefaultYearResponse;
import com.gm.dsa.rest.sdk.response.TrainingVideosResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RemotePropertiesService {
    /**
     * account_id fills the placeholder and is URL-encoded. Because the path has no leading slash,
     * it is appended to the base URL's own path rather than replacing it.
     */
    @GET("accounts/{account_id}/videos")
    MyCall<BrightcovePlaylistResponse> requestBrightcoveVideos(
            @HeaderMap Map<String, String> headerMap,
            @Path("account_id") String accountId,
            @QueryMap Map<String, Object> myQueryMap);

    /**
     * Sends no per-call headers; only the URL and the query parameters vary between calls.
     */
    @GET
    MyCall<LandingPageUrlResponse> requestLandingPageUrlResponse(@Url String dsaHostUrl,
                                                                 @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<TrainingVideosResponse> requestTrainingVideosResponse(@Url String dsaHostUrl,
                                                                 @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<HowToVideosResponse> requestHowToVideosResponse(@Url String dsaHostUrl,
                                                           @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<AccessoryUrlResponse> requestAccessoryUrlResponse(@Url String dsaHostUrl,
                                                             @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<TrailerDefaultYearResponse> requestTrailerDefaultYearResponse(@Url String dsaHostUrl,
                                                                         @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;
}
