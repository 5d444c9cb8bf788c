/*
 * Declares the Retrofit GET endpoints for tow data and for reverse lookups. Each method takes the
 * request URL at call time through @Url, so the value may be absolute or relative to the Retrofit
 * base URL. Optional query parameters come from a map, and Retrofit builds the request from the
 * annotations. Every method returns a MyCall typed to its own response class, which the converter
 * fills from the body. Only the tow-reverse request sends caller-supplied headers; it has two
 * overloads, one with query options and one without.
 */
package com.gm.dsa.rest.sdk.rest;

import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ReverseCabBedsResponse;
import com.gm.dsa.rest.sdk.response.ReverseDriveTypesResponse;
import com.gm.dsa.rest.sdk.response.ReverseEnginesResponse;
import com.gm.dsa.rest.sdk.response.ReverseModelYearsResponse;
import com.gm.dsa.rest.sdk.response.ReverseModelsResponse;
import com.gm.dsa.rest.sdk.response.ReverseTransmissionsResponse;
import com.gm.dsa.rest.sdk.response.TowCapacitiesResponse;
import com.gm.dsa.rest.sdk.response.TowModelsResponse;
import com.gm.dsa.rest.sdk.response.TowReverseResponse;
import com.gm.dsa.rest.sdk.response.TowVehiclesResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Each response type is fixed by the generic argument of MyCall, so a new endpoint needs its own
 * response class and method; query map entries become query parameters on the URL passed in.
 */
public interface RemoteTowService {

    /* Tow- models */
    @GET
    public MyCall<TowModelsResponse> requestTowModels(
            @Url String urlPath,
            @QueryMap Map<String, Object> options) throws RemoteAPIServiceException;

    /* Tow- Reverse */
    @GET
    public MyCall<TowReverseResponse> requestTowReverseWithCode(
            @Url String urlPath,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object> options) throws RemoteAPIServiceException;

    /**
     * Same request as the overload above but with no query map, so the URL passed in must already
     * hold any query string the server needs.
     */
    @GET
    public MyCall<TowReverseResponse> requestTowReverseWithCode(
            @Url String urlPath,
            @HeaderMap Map<String, String> headers) throws RemoteAPIServiceException;


    /* Tow- Capacities */
    @GET
    public MyCall<TowCapacitiesResponse> requestTowCapacities(
            @Url String urlPath,
            @QueryMap Map<String, Object> options) throws RemoteAPIServiceException;

    /* Tow- Vehicles */
    @GET
    public MyCall<TowVehiclesResponse> requestTowVehiclesWithCode(
            @Url String urlPath,
            @QueryMap Map<String, Object> options) throws RemoteAPIServiceException;

    /* Reverse Service */

    /* reverse-engines */
    @GET
    public MyCall<ReverseEnginesResponse> requestReverseEngines(
            @Url String urlPath,
            @QueryMap Map<String, Object> options) throws RemoteAPIServiceException;

    /* reverse-drive-types */
    @GET
    public MyCall<ReverseDriveTypesResponse> requestReverseDriveTypes(
            @Url String urlPath,
            @QueryMap Map<String, Object> options) throws RemoteAPIServiceException;

    /* reverse-transmissions */
    @GET
    public MyCall<ReverseTransmissionsResponse> requestReverseTransmissions(
            @Url String urlPath,
            @QueryMap Map<String, Object> options) throws RemoteAPIServiceException;

    /* reverse-model-years */
    @GET
    public MyCall<ReverseModelYearsResponse> requestReverseModelYears(
            @Url String urlPath,
            @QueryMap Map<String, Object> options) throws RemoteAPIServiceException;

    /* reverse-cab-beds */
    @GET
    public MyCall<ReverseCabBedsResponse> requestReverseCabBedsWithCode(
            @Url String urlPath,
            @QueryMap Map<String, Object> options) throws RemoteAPIServiceException;

    /* reverse-models */
    @GET
    public MyCall<ReverseModelsResponse> requestReverseModels(
            @Url String urlPath,
            @QueryMap Map<String, Object> options) throws RemoteAPIServiceException;

}
