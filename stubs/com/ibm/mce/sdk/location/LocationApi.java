// Stand-in for the push SDK's missing part: the kind of location that can be registered (geofence, iBeacon, custom location).
package com.ibm.mce.sdk.location;

public class LocationApi extends MceLocation {

    public LocationApi() {
    }

    public LocationApi(String id, double latitude, double longitude, int radius, int dwellTime) {
        super(id);
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.dwellTime = dwellTime;
    }
}
