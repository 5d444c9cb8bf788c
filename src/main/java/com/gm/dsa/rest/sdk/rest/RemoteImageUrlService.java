/*
 * Retrofit interface with four GET calls that fetch vehicle image URLs: exterior and interior,
 * each in a standard and a landscape form. None has a fixed path, so every call goes to the URL
 * passed as its first argument, and each map entry becomes a query parameter. Each returns a
 * MyCall, so the Retrofit instance needs a call adapter that can produce that type.
 */
package com.gm.dsa.rest.sdk.rest;

import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.InteriorImageUrlResponse;
import com.gm.dsa.rest.sdk.response.LandscapeImageURLResponse;
import com.gm.dsa.rest.sdk.response.LandscapeInteriorImageUrlResponse;
import com.gm.dsa.rest.sdk.response.VehicleImageURLResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RemoteImageUrlService {

    @GET
    MyCall<VehicleImageURLResponse> requestVehilceImageUrl(@Url String dsaHostUrl, @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<InteriorImageUrlResponse> requestInteriorImageUrl(@Url String dsaHostUrl, @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<LandscapeImageURLResponse> requestLandscapeVehicleImageUrl(@Url String dsaHostUrl, @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<LandscapeInteriorImageUrlResponse> requestLandscapeInteriorImageUrl(@Url String dsaHostUrl, @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

}
