// Stand-in for the push SDK's missing part: the location settings and the persisted reference area and geofence state.
package com.ibm.mce.sdk.location;

import android.content.Context;
import android.location.Location;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.beacons.IBeacon;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationPreferences extends Preferences {

    /** Location providers in order of preference. */
    public static final JSONArray DEFAULT_PROVIDER_PREFERENCES = new JSONArray().put("gps").put("network");

    /** The server address for syncing the reference area's locations. */
    public static final Url URL = new Url();

    public static class Url {
        public String get(Context context) {
            return MceServerUrl.buildURL(MceServerUrl.getBaseUrl() == null ? "" : MceServerUrl.getBaseUrl(), "locations");
        }
    }

    public static boolean isEnableLocations(Context context) {
        return getBoolean(context, "locations.enabled", false);
    }

    public static void setEnableLocations(Context context, boolean enabled) {
        setBoolean(context, "locations.enabled", enabled);
    }

    public static JSONArray getProviderPreferences(Context context) {
        try {
            return new JSONArray(getString(context, "locations.providers", DEFAULT_PROVIDER_PREFERENCES.toString()));
        } catch (JSONException e) {
            return DEFAULT_PROVIDER_PREFERENCES;
        }
    }

    public static long getLocationResponsiveness(Context context) {
        return getLong(context, "locations.responsiveness", 300000L);
    }

    public static long getSyncInterval(Context context) {
        return getLong(context, "locations.syncInterval", 900000L);
    }

    public static int getRefAreaRadius(Context context) {
        return getInt(context, "locations.syncRadius", 100000);
    }

    public static int getLocationsSearchRadius(Context context) {
        return getInt(context, "locations.searchRadius", 2000);
    }

    public static int getMinLocationsPerSearch(Context context) {
        return getInt(context, "locations.minForSearch", 1);
    }

    public static int getMaxLocationsPerSearch(Context context) {
        return getInt(context, "locations.maxForSearch", 10);
    }

    public static int getDefaultDwellTime(Context context) {
        return getInt(context, "locations.dwellTime", 300);
    }

    public static ReferenceArea getCurrentRefArea(Context context) {
        try {
            String json = getString(context, "locations.refArea", null);
            if (json == null) {
                return null;
            }
            JSONObject o = new JSONObject(json);
            return new ReferenceArea(toLocation(o.getJSONObject("location")), toLocation(o.getJSONObject("realLocation")),
                o.getInt("radius"), new Date(o.getLong("lastSynched")));
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setCurrentRefArea(Context context, ReferenceArea area) {
        if (area == null) {
            remove(context, "locations.refArea");
            return;
        }
        try {
            setString(context, "locations.refArea", new JSONObject().put("location", toJson(area.getLocation()))
                .put("realLocation", toJson(area.getRealLocation())).put("radius", area.getRadius())
                .put("lastSynched", area.getLastSynched().getTime()).toString());
        } catch (JSONException e) {
            // not stored
        }
    }

    public static LocationsState getCurrentLocationsState(Context context) {
        LocationsState state = new LocationsState(context);
        try {
            String json = getString(context, "locations.state", null);
            if (json != null) {
                JSONObject o = new JSONObject(json);
                state.tracked = toSet(o.getJSONArray("tracked"));
                state.toAdd = toSet(o.getJSONArray("toAdd"));
                state.toRemove = toSet(o.getJSONArray("toRemove"));
                state.inTask = toSet(o.getJSONArray("inTask"));
                state.beacons = toSet(o.getJSONArray("beacons"));
                state.taskActive = o.getBoolean("taskActive");
                state.lastSearchRadius = o.getInt("lastSearchRadius");
                state.lastSearchLocation = o.has("lastSearchLocation") ? toLocation(o.getJSONObject("lastSearchLocation")) : null;
            }
        } catch (JSONException e) {
            // a fresh state
        }
        return state;
    }

    public static void setCurrentLocationsState(Context context, LocationsState state) {
        if (state == null) {
            remove(context, "locations.state");
            return;
        }
        try {
            JSONObject o = new JSONObject().put("tracked", new JSONArray(state.tracked)).put("toAdd", new JSONArray(state.toAdd))
                .put("toRemove", new JSONArray(state.toRemove)).put("inTask", new JSONArray(state.inTask))
                .put("beacons", new JSONArray(state.beacons)).put("taskActive", state.taskActive)
                .put("lastSearchRadius", state.lastSearchRadius);
            if (state.lastSearchLocation != null) {
                o.put("lastSearchLocation", toJson(state.lastSearchLocation));
            }
            setString(context, "locations.state", o.toString());
        } catch (JSONException e) {
            // not stored
        }
    }

    static JSONObject toJson(Location location) throws JSONException {
        return new JSONObject().put("provider", location.getProvider()).put("latitude", location.getLatitude())
            .put("longitude", location.getLongitude());
    }

    static Location toLocation(JSONObject o) throws JSONException {
        Location location = new Location(o.optString("provider", "stored"));
        location.setLatitude(o.getDouble("latitude"));
        location.setLongitude(o.getDouble("longitude"));
        return location;
    }

    static Set<String> toSet(JSONArray array) throws JSONException {
        Set<String> set = new HashSet<String>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.getString(i));
        }
        return set;
    }

    /** The area whose locations were synced from the server: a fuzzed centre, the real one, a radius and the last sync. */
    public static class ReferenceArea {
        public final Location location;
        public final Location realLocation;
        public final int radius;
        public Date lastSynched;

        public ReferenceArea(Location location, Location realLocation, int radius, Date lastSynched) {
            this.location = location;
            this.realLocation = realLocation;
            this.radius = radius;
            this.lastSynched = lastSynched;
        }

        public Location getLocation() {
            return location;
        }

        public Location getRealLocation() {
            return realLocation;
        }

        public int getRadius() {
            return radius;
        }

        public Date getLastSynched() {
            return lastSynched;
        }

        public void setLastSynched(Date lastSynched) {
            this.lastSynched = lastSynched;
        }
    }

    /** Geofences tracked, still to add or remove, the ones in the running task, tracked iBeacons and the last search. */
    public static class LocationsState {
        public Set<String> tracked = new HashSet<String>();
        public Set<String> toAdd = new HashSet<String>();
        public Set<String> toRemove = new HashSet<String>();
        public Set<String> inTask = new HashSet<String>();
        public Set<String> beacons = new HashSet<String>();
        public boolean taskActive;
        public Location lastSearchLocation;
        public int lastSearchRadius;

        public LocationsState(Context context) {
        }

        public Set<String> getGeofencesToAdd() {
            return toAdd;
        }

        public Set<String> getGeofencesToRemove() {
            return toRemove;
        }

        public Set<String> getCurrentGeofencesInTask() {
            return inTask;
        }

        public Set<String> getTrackedBeaconsIds() {
            return beacons;
        }

        public Location getLastSearchLocation() {
            return lastSearchLocation;
        }

        public int getLastSearchRadius() {
            return lastSearchRadius;
        }

        public boolean isTaskActive() {
            return taskActive;
        }

        public void setIsTaskActive(boolean taskActive) {
            this.taskActive = taskActive;
        }

        public void addTaskStarted() {
            inTask = new HashSet<String>(toAdd);
        }

        public void removeTaskStarted() {
            inTask = new HashSet<String>(toRemove);
        }

        public void taskCompleted() {
            inTask.clear();
        }

        public void geofencesAdded(String[] ids) {
            for (String id : ids) {
                tracked.add(id);
                toAdd.remove(id);
            }
            inTask.clear();
        }

        public void geofencesRemoved() {
            tracked.removeAll(inTask);
            toRemove.removeAll(inTask);
            inTask.clear();
        }

        /** Locations the server changed: tracked ones are added again, which replaces them. */
        public void setUpdatedLocations(List<LocationApi> locations) {
            for (LocationApi location : locations) {
                if (tracked.remove(requestId(location))) {
                    toAdd.add(requestId(location));
                }
            }
        }

        /** The relevant locations of a search become the tracked set: new ones are to add, the others to remove. */
        public void updateSearch(Location location, int radius, List<LocationApi> relevant) {
            lastSearchLocation = location;
            lastSearchRadius = radius;
            Set<String> geofences = new HashSet<String>();
            beacons = new HashSet<String>();
            for (LocationApi loc : relevant) {
                if (loc instanceof IBeacon) {
                    beacons.add(loc.getId());
                } else {
                    geofences.add(requestId(loc));
                }
            }
            toRemove.addAll(tracked);
            toRemove.removeAll(geofences);
            toAdd = new HashSet<String>(geofences);
            toAdd.removeAll(tracked);
        }

        static String requestId(LocationApi location) {
            return (location instanceof com.ibm.mce.sdk.location.cognitive.CustomLocation ? "custom_" : "") + location.getId();
        }
    }
}
