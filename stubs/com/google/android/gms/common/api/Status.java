// Stand-in for Play services' Status (as a result of the stand-in API calls): a status code, 0 for success.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import unnamed.ApiResult;

public class Status implements ApiResult {

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    /** As read from a parcel (StatusCreator): version, status code, message, resolution; the status code is kept. */
    public Status(int versionCode, int statusCode, String message, PendingIntent resolution) {
        // Message and resolution are dropped here, unlike Play services, which keeps both.
        this(statusCode);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
