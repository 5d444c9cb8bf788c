/*
 * Retrofit interface for invoice, card balance and bonus code, eight-digit VIN lookup, person
 * match, customer jacket, manifest search, general and VIN incentives, VIN accessories and an
 * authorization key request. The GET methods send a header map and a query map. The POST methods
 * send a header map and a body. requestVinAccessory is the only method with a fixed path, built
 * from country, locale and VIN and resolved against the base URL, so its target depends on how the
 * Retrofit instance was configured. All other methods go to a full URL the caller passes in.
 */
package com.gm.dsa.rest.sdk.rest;

import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.request.CustomerJacketRequestBody;
import com.gm.dsa.rest.sdk.request.FFAuthorizationKeyRequest;
import com.gm.dsa.rest.sdk.request.PersonMatchRequestBody;
import com.gm.dsa.rest.sdk.request.VinIncentivesResponseRequest;
import com.gm.dsa.rest.sdk.request.search_manifest.ManifestSearchRequest;
import com.gm.dsa.rest.sdk.response.BuyPowerCardBonusCodeResponse;
import com.gm.dsa.rest.sdk.response.BuyPowerCardResponse;
import com.gm.dsa.rest.sdk.response.FamilyFirstAuthKeyResponse;
import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;
import com.gm.dsa.rest.sdk.response.InvoiceResponse;
import com.gm.dsa.rest.sdk.response.LookUpResponse;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;
import com.gm.dsa.rest.sdk.response.VinIncentivesResponse;
import com.gm.dsa.rest.sdk.response.customer_jacket.CustomerJacketResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchResponse;
import com.gm.dsa.rest.sdk.response.vinaccessory.VinAccessoriesResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RemoteNonGoMobileService {

    @GET
    MyCall<InvoiceResponse> requestVehicleInvoice(@Url String username,
                                                  @HeaderMap Map<String, String> headerMap,
                                                  @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<BuyPowerCardResponse> requestBuyPowerCardBalance(@Url String username,
                                                            @HeaderMap Map<String, String> headerMap,
                                                            @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<BuyPowerCardBonusCodeResponse> requestBuyPowerCardBonusCode(@Url String username,
                                                                       @HeaderMap Map<String, String> headerMap,
                                                                       @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @GET
    MyCall<LookUpResponse> requestEightDigitVinRequestSearch(@Url String username,
                                                             @HeaderMap Map<String, String> headerMap,
                                                             @QueryMap Map<String, Object> myQueryMap)
            throws RemoteAPIServiceException;

    @POST
    MyCall<PersonMatchResponse> requestPersonMatch(@Url String baseUrl,
                                                   @HeaderMap Map<String, String> headerMap,
                                                   @Body PersonMatchRequestBody requestBody)
            throws RemoteAPIServiceException;

    @POST
    MyCall<CustomerJacketResponse> requestCustomerJacket(@Url String baseUrl,
                                                         @HeaderMap Map<String, String> headerMap,
                                                         @Body CustomerJacketRequestBody requestBody)
            throws RemoteAPIServiceException;

    @POST
    MyCall<ManifestSearchResponse> requestManifestSearch(@Url String baseUrl,
                                                         @HeaderMap Map<String, String> headerMap,
                                                         @Body ManifestSearchRequest requestBody)
            throws RemoteAPIServiceException;

    /**
     * Takes a prebuilt OkHttp RequestBody, which Retrofit sends as is without any converter, so
     * the caller fixes its content type and encoding.
     */
    @POST
    MyCall<GeneralIncentivesResponse> requestGeneralIncentive(@Url String baseUrl,
                                                              @HeaderMap Map<String, String> headerMap,
                                                              @Body RequestBody requestBody)
            throws RemoteAPIServiceException;

    @POST
    MyCall<VinIncentivesResponse> requestVinIncentivesResponse(@Url String baseUrl,
                                                               @HeaderMap Map<String, String> headerMap,
                                                               @Body VinIncentivesResponseRequest requestBody)
            throws RemoteAPIServiceException;

    /**
     * Each path value replaces its placeholder and is URL-encoded, so a slash inside country,
     * locale or vin is escaped rather than adding a segment; a null value makes Retrofit throw.
     * For example, country US, locale en and vin ABC give search/US/en/ABC, appended to the base
     * URL's path because the template has no leading slash.
     */
    @GET("wcs/resources/GMEcomExtAPI/GM/External/v1/product/search/{country}/{locale}/{vin}")
    MyCall<VinAccessoriesResponse> requestVinAccessory(@Path("country") String country,
                                                       @Path("locale") String locale,
                                                       @Path("vin") String vin,
                                                       @HeaderMap Map<String, String> headerMap)
            throws RemoteAPIServiceException;


    /**
     * Posts the typed authorization key request to the given URL. It declares no checked
     * exception, unlike the other methods here.
     */
    @POST
    MyCall<FamilyFirstAuthKeyResponse> requestFamilyFirstAuthorizationCode(@Url String baseUrl,
                                                                           @HeaderMap Map<String, String> headerMap,
                                                                           @Body FFAuthorizationKeyRequest requestBody);
}
