// Stand-in for Play services' Status (as a result of the stand-in API calls): a status code, 0 for success.
package com.google.android.gms.common.api;

import unnamed.ApiResult;

public class Status implements ApiResult {

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
