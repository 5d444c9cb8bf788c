// Stand-in for the push SDK's missing part: which geofences the device is inside; a fix outside a geofence ends its stay.
package com.ibm.mce.sdk.location;

import android.content.Context;
import android.location.Location;

import com.ibm.mce.sdk.Preferences;

import java.util.HashSet;
import java.util.Set;

public class GeofenceStateManager {

    public static final String KEY = "locations.insideGeofences";
    public static GeofenceStateManager instance;
    public final Context context;

    public GeofenceStateManager(Context context) {
        this.context = context;
    }

    public static synchronized GeofenceStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new GeofenceStateManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized Set<String> getActive() {
        return new HashSet<String>(Preferences.prefs(context).getStringSet(KEY, new HashSet<String>()));
    }

    public synchronized void setActive(String id, boolean inside) {
        Set<String> active = getActive();
        if (inside) {
            active.add(id);
        } else {
            active.remove(id);
        }
        Preferences.prefs(context).edit().putStringSet(KEY, active).commit();
    }

    /** Drops the geofences that the given fix lies outside of. */
    public synchronized void normalize(Location location) {
        for (String id : getActive()) {
            MceLocation geofence = LocationManager.getLocation(context, id);
            float[] distance = new float[1];
            if (geofence != null) {
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), geofence.getLatitude(), geofence.getLongitude(), distance);
            }
            if (geofence == null || distance[0] > geofence.getRadius()) {
                setActive(id, false);
            }
        }
    }

    public synchronized void deactivateAll() {
        Preferences.prefs(context).edit().remove(KEY).commit();
    }
}
