/*
 * Retrofit interface for the model catalogue: VIN search, model years, models, model detail,
 * trims, options, packages, drive types, cab and bed choices, trim overview and carousel images.
 * Every method is a GET to a URL the caller supplies, with the header map sent as request headers
 * and the query map as query parameters. Model detail and model years each have an overload
 * without a query map, so callers with no filters can use the same name. Results arrive as MyCall
 * objects, which a call adapter on the Retrofit instance must be able to create.
 */
package com.gm.dsa.rest.sdk.rest;

import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.CabBedsResponse;
import com.gm.dsa.rest.sdk.response.CarouselImageResponse;
import com.gm.dsa.rest.sdk.response.DriveTypesResponse;
import com.gm.dsa.rest.sdk.response.MMCSResponse;
import com.gm.dsa.rest.sdk.response.ModelDetailResponse;
import com.gm.dsa.rest.sdk.response.ModelOptionResponse;
import com.gm.dsa.rest.sdk.response.ModelResponse;
import com.gm.dsa.rest.sdk.response.ModelYearResponse;
import com.gm.dsa.rest.sdk.response.PackagesAsOptions;
import com.gm.dsa.rest.sdk.response.TrimOverviewResponse;
import com.gm.dsa.rest.sdk.response.TrimsResponse;
import com.gm.dsa.rest.sdk.response.VinSearchRequestResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RemoteModelService {

    /**
     * The caller builds the full endpoint URL and supplies every header on each call; nothing is
     * fixed at interface level. Retrofit rejects a null key or value in the header map or query
     * map, so callers must drop empty entries before making the call.
     */
    @GET
    MyCall<VinSearchRequestResponse> requestVLSVinRequestSearch(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<CabBedsResponse> requestCabBedsWithCode(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<DriveTypesResponse> requestDriveTypeWithCode(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    /**
     * optionCode is sent as a repeated query parameter, one pair per list entry, after the
     * query-map entries. For example, a list of A and B adds optionCode=A&optionCode=B, while an
     * empty list adds nothing.
     */
    @GET
    MyCall<TrimsResponse> requestTrimsWithCode(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap,
            @Query("optionCode") List<String> optionCode)
            throws RemoteAPIServiceException;

    @GET
    MyCall<ModelDetailResponse> requestModelDetailWithCode(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    /**
     * Overload without a query map: only the URL and headers are sent, so any filters must already
     * be in the URL string.
     */
    @GET
    MyCall<ModelDetailResponse> requestModelDetailWithCode(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<ModelYearResponse> requestModelYears(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    /**
     * Same as the three-argument form but adds no query parameters beyond those already in the
     * URL.
     */
    @GET
    MyCall<ModelYearResponse> requestModelYears(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<ModelResponse> requestModels(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<ModelOptionResponse> requestOptions(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<PackagesAsOptions> requestPackages(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<MMCSResponse> requestMMCS(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<TrimOverviewResponse> requestTrimOverview(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<CarouselImageResponse> requestCarouselImageUrls(
            @Url String imageUrlUrlHost,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;
}
