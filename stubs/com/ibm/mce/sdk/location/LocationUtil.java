// Stand-in for the push SDK's missing part: location to and from JSON, fuzzing a centre, and the lat/long box around a circle.
package com.ibm.mce.sdk.location;

import android.location.Location;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationUtil {

    public static final double METERS_PER_DEGREE = 111320d;

    public static JSONObject locationToJSON(Location location) throws JSONException {
        JSONObject json = new JSONObject();
        if (location != null) {
            json.put("provider", location.getProvider()).put("latitude", location.getLatitude())
                .put("longitude", location.getLongitude()).put("accuracy", location.getAccuracy()).put("time", location.getTime());
        }
        return json;
    }

    public static Location locationFromJSON(JSONObject json) throws JSONException {
        if (!json.has("latitude")) {
            return null;
        }
        Location location = new Location(json.optString("provider", "stored"));
        location.setLatitude(json.getDouble("latitude"));
        location.setLongitude(json.getDouble("longitude"));
        location.setAccuracy((float) json.optDouble("accuracy", 0));
        location.setTime(json.optLong("time", 0L));
        return location;
    }

    /** A copy of the location moved by up to the given distance in meters in a random direction. */
    public static Location fuzzLocation(Location location, int meters) {
        Random random = new Random();
        double distance = random.nextDouble() * meters;
        double angle = random.nextDouble() * 2 * Math.PI;
        Location fuzzy = new Location(location);
        fuzzy.setLatitude(location.getLatitude() + distance * Math.cos(angle) / METERS_PER_DEGREE);
        fuzzy.setLongitude(location.getLongitude()
            + distance * Math.sin(angle) / (METERS_PER_DEGREE * Math.cos(Math.toRadians(location.getLatitude()))));
        return fuzzy;
    }

    /** {minLatitude, maxLatitude, minLongitude, maxLongitude} of the box around the circle. */
    public static double[] getLocationBounds(float latitude, float longitude, int radius) {
        double dLat = radius / METERS_PER_DEGREE;
        double dLng = radius / (METERS_PER_DEGREE * Math.max(Math.cos(Math.toRadians(latitude)), 1e-6));
        return new double[] {latitude - dLat, latitude + dLat, longitude - dLng, longitude + dLng};
    }
}
