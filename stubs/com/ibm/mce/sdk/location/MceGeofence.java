// Stand-in for the push SDK's missing part: a circular geofence from the server.
package com.ibm.mce.sdk.location;

public class MceGeofence extends LocationApi {

    public MceGeofence(String id, double latitude, double longitude, int radius, int dwellTime) {
        super(id, latitude, longitude, radius, dwellTime);
    }
}
