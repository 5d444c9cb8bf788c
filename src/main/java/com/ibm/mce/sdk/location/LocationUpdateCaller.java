/*
 * Broadcast receiver that asks LocationRetrieveService to start a location cycle when locations
 * are enabled; the service's own checks still decide whether the cycle starts.
 */
package com.ibm.mce.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ibm.mce.sdk.util.Logger;

public class LocationUpdateCaller extends BroadcastReceiver {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     * Uses the same log tag as the retrieve service, so its messages appear alongside that
     * service's.
     */
    public static final String TAG = "@Location.@RetrieveService";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (LocationPreferences.isEnableLocations(context)) {
            Logger.d(TAG, "Location update caller is woken");
            LocationRetrieveService.startLocationUpdates(context);
        } else {
            Logger.d(TAG, "Locations were disabled. Ignoring update call");
        }
    }
}
