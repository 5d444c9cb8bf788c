// Stand-in for the push SDK's missing part: an iBeacon location (proximity UUID, major, minor).
package com.ibm.mce.sdk.beacons;

import com.ibm.mce.sdk.location.LocationApi;

public class IBeacon extends LocationApi {

    public String proximityUUID;
    public int major;
    public int minor;

    public IBeacon() {
    }

    public IBeacon(String id, String proximityUUID, int major, int minor, double latitude, double longitude, int dwellTime) {
        super(id, latitude, longitude, 0, dwellTime);
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
    }

    public String getProximityUUID() {
        return proximityUUID;
    }

    public void setProximityUUID(String proximityUUID) {
        this.proximityUUID = proximityUUID;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }
}
