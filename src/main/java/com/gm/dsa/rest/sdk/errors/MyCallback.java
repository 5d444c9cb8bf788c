package com.gm.dsa.rest.sdk.errors;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.IOException;

import retrofit2.Response;

/**
 * Receives exactly one of these per call.
 */
public interface MyCallback<T> {
    /** Called for [200, 300) responses. */
    void success(Response<BaseResponse> response);

    /** Called for 304 responses. */
    void notModified(Response<BaseResponse> response);

    /** Called for 401 responses. */
    void unauthenticated(Response<?> response);

    /** Called for [400, 500) responses, except 401. */
    void clientError(Response<?> response);

    /** Called for [500, 600) responses. */
    void serverError(Response<?> response);

    /** Called for network errors while making the call. */
    void networkError(IOException e);

    /** Called for unexpected errors while making the call. */
    void unexpectedError(Throwable t);
}
