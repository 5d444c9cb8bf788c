// Stand-in for Play services' GooglePlayServicesUtil: the in-process stand-ins are always there.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        // Always success here, unlike Play services, which checks the device.
        return ConnectionResult.SUCCESS;
    }
}
