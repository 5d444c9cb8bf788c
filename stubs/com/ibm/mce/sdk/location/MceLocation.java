// Stand-in for the push SDK's missing part: a location the SDK tracks (geofence or iBeacon), by id.
package com.ibm.mce.sdk.location;

public class MceLocation {

    public final String id;

    public MceLocation(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
