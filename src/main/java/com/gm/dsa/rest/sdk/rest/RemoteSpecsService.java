/*
 * Retrofit interface for vehicle specification data: capacities, dimensions, specifications,
 * engine lists and trim specs, at model level and finer. Each method is a GET to a full URL the
 * caller supplies, with headers from the header map and, where present, query parameters from the
 * query map. Model capacities, model specifications, model dimensions and trim specs each have a
 * second overload without a query map, for requests whose parameters are already in the URL. Every
 * call returns a MyCall, which a registered call adapter must produce.
 */
package com.gm.dsa.rest.sdk.rest;

import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.CapacityResponse;
import com.gm.dsa.rest.sdk.response.DimensionsResponse;
import com.gm.dsa.rest.sdk.response.EngineListResponse;
import com.gm.dsa.rest.sdk.response.ModelCapacitiesResponse;
import com.gm.dsa.rest.sdk.response.ModelDimensionsResponse;
import com.gm.dsa.rest.sdk.response.ModelSpecificationsResponse;
import com.gm.dsa.rest.sdk.response.SpecificationsResponse;
import com.gm.dsa.rest.sdk.response.TrimSpecsResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RemoteSpecsService {

    /**
     * Query map values are typed Object and are turned into strings by Retrofit's string
     * converter, by default with toString, so numbers can go in directly. A null key or value
     * makes Retrofit throw.
     */
    @GET
    MyCall<CapacityResponse> requestCapacities(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<ModelCapacitiesResponse> requestModelCapacities(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    /**
     * Both overloads share a name, and Java picks this one for a two-argument call; it adds no
     * query string beyond what the URL already holds.
     */
    @GET
    MyCall<ModelCapacitiesResponse> requestModelCapacities(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap)
            throws RemoteAPIServiceException;


    @GET
    MyCall<DimensionsResponse> requestDimensions(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<ModelSpecificationsResponse> requestModelSpecifications(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<ModelSpecificationsResponse> requestModelSpecifications(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<ModelDimensionsResponse> requestModelDimensions(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<ModelDimensionsResponse> requestModelDimensions(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap)
            throws RemoteAPIServiceException;


    @GET
    MyCall<EngineListResponse> requestEngineList(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<TrimSpecsResponse> requestTrimspecs(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    /**
     * Two-argument variant of requestTrimspecs, for when the URL string already carries every
     * parameter.
     */
    @GET
    MyCall<TrimSpecsResponse> requestTrimspecs(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<SpecificationsResponse> requestSpecifications(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

}
