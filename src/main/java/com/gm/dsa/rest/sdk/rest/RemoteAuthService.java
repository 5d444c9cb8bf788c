/*
 * Retrofit interface with one GET call that fetches an access token from a fixed relative path
 * resolved against the Retrofit instance's base URL.
 */
package com.gm.dsa.rest.sdk.rest;

import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.RemoteApiAuthenticationError;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;

import retrofit2.http.GET;

public interface RemoteAuthService {
    @GET("getaccessinfo/SCRWB-DSA")
    MyCall<AccessTokenResponse> authenticate() throws RemoteApiAuthenticationError;
}
