// Stand-in for Play services' Geofence: a circular region with its id, transitions, loitering delay and expiry.
package com.google.android.gms.location;

/**
 * build() here checks nothing and returns the one object the builder keeps changing, unlike Play
 * services, where build() throws IllegalArgumentException when the request id, region, transitions
 * or expiration are not set.
 */
public class Geofence {

    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    public static final int GEOFENCE_TRANSITION_DWELL = 4;

    public String requestId;
    public double latitude;
    public double longitude;
    public float radius;
    public int transitionTypes;
    public int loiteringDelay;
    public long expirationDuration;

    public String getRequestId() {
        return requestId;
    }

    public static class Builder {
        public final Geofence geofence = new Geofence();

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            geofence.latitude = latitude;
            geofence.longitude = longitude;
            geofence.radius = radius;
            return this;
        }

        public Builder setRequestId(String requestId) {
            geofence.requestId = requestId;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            geofence.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setLoiteringDelay(int loiteringDelay) {
            geofence.loiteringDelay = loiteringDelay;
            return this;
        }

        public Builder setExpirationDuration(long expirationDuration) {
            geofence.expirationDuration = expirationDuration;
            return this;
        }

        public Geofence build() {
            return geofence;
        }
    }
}
