// Stand-in for the push SDK's missing part: custom locations become active at the place where the device stays while their rules hold
// (the measured parameter is "hours", the time spent within the location's radius of the place of arrival).
package com.ibm.mce.sdk.location.cognitive;

import android.content.Context;
import android.location.Location;

import com.ibm.mce.sdk.Preferences;

import java.util.LinkedList;
import java.util.List;

public class CognitiveLocationManager {

    public static List<CustomLocation> getActiveCustomLocations(Context context) {
        List<CustomLocation> active = new LinkedList<CustomLocation>();
        for (CustomLocation location : CognitiveLocationDatabaseHelper.getInstance(context).getCustomLocationAccess().getAll()) {
            if (location.getPlaceId() != null) {
                active.add(location);
            }
        }
        return active;
    }

    /** Records the fix as the current visit and updates each custom location; returns them all. */
    public static List<CustomLocation> reportDeviceLocation(Context context, Location location) {
        double lat = Double.longBitsToDouble(Preferences.getLong(context, "cognitive.arrival.lat", Double.doubleToLongBits(location.getLatitude())));
        double lng = Double.longBitsToDouble(Preferences.getLong(context, "cognitive.arrival.lng", Double.doubleToLongBits(location.getLongitude())));
        long arrival = Preferences.getLong(context, "cognitive.arrival.time", System.currentTimeMillis());
        float[] distance = new float[1];
        Location.distanceBetween(lat, lng, location.getLatitude(), location.getLongitude(), distance);
        CognitiveLocationDatabaseHelper.CustomLocationAccess access = CognitiveLocationDatabaseHelper.getInstance(context).getCustomLocationAccess();
        List<CustomLocation> all = access.getAll();
        int maxRadius = 0;
        for (CustomLocation custom : all) {
            maxRadius = Math.max(maxRadius, custom.getRadius());
        }
        if (distance[0] > maxRadius) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            arrival = System.currentTimeMillis();
        }
        Preferences.setLong(context, "cognitive.arrival.lat", Double.doubleToLongBits(lat));
        Preferences.setLong(context, "cognitive.arrival.lng", Double.doubleToLongBits(lng));
        Preferences.setLong(context, "cognitive.arrival.time", arrival);
        double hours = (System.currentTimeMillis() - arrival) / 3600000d;
        for (CustomLocation custom : all) {
            boolean holds = true;
            for (CustomRule rule : custom.getRules()) {
                holds = holds && "hours".equals(rule.parameter) && rule.matches(hours);
            }
            custom.placeId = holds ? lat + "," + lng : null;
            custom.setLatitude(lat);
            custom.setLongitude(lng);
            access.add(custom);
        }
        return all;
    }
}
