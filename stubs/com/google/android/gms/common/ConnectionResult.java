// Stand-in for Play services' ConnectionResult (served versions lack the obfuscated member the code calls): a connection's outcome.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    /** The error code. */
    public int p() {
        return errorCode;
    }
}
