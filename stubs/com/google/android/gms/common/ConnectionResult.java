// Stand-in for Play services' ConnectionResult (served versions lack the obfuscated member the code calls): a connection's outcome.
package com.google.android.gms.common;

import android.app.PendingIntent;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    /** As read from a parcel (ConnectionResultCreator): version, error code, resolution, message; the error code is kept. */
    public ConnectionResult(int versionCode, int errorCode, PendingIntent resolution, String message) {
        // Resolution and message are dropped here, unlike Play services, which keeps both.
        this(errorCode);
    }

    /** The error code. */
    public int p() {
        return errorCode;
    }
}
