// Stand-in for the push SDK's missing part: a location the SDK tracks (geofence or iBeacon), by id, with its centre, radius and dwell time.
package com.ibm.mce.sdk.location;

public class MceLocation {

    public String id;
    public double latitude;
    public double longitude;
    public int radius;
    public int dwellTime;

    public MceLocation() {
    }

    public MceLocation(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getDwellTime() {
        return dwellTime;
    }

    public void setDwellTime(int dwellTime) {
        this.dwellTime = dwellTime;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " " + latitude + "," + longitude + " r=" + radius + "]";
    }
}
