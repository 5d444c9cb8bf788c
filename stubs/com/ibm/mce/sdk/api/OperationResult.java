// Stand-in for the push SDK's missing part: the outcome of an SDK operation.
package com.ibm.mce.sdk.api;

import com.ibm.mce.sdk.util.HttpHelper;

public class OperationResult {

    public final boolean success;
    public final HttpHelper.Response httpResponse;
    public final Throwable error;

    public OperationResult(boolean success, HttpHelper.Response httpResponse, Throwable error) {
        this.success = success;
        this.httpResponse = httpResponse;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public Throwable getError() {
        return error;
    }

    public HttpHelper.Response getHttpResponse() {
        return httpResponse;
    }
}
