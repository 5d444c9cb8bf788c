// Stand-in for the push SDK's missing part: a location's common fields to and from JSON.
package com.ibm.mce.sdk.location;

import org.json.JSONException;
import org.json.JSONObject;

public class MceLocationJson {

    public static JSONObject locationToJSON(MceLocation location) throws JSONException {
        return new JSONObject().put("id", location.getId()).put("latitude", location.getLatitude())
            .put("longitude", location.getLongitude()).put("radius", location.getRadius()).put("dwellTime", location.getDwellTime());
    }

    public static void loadFromJSON(MceLocation location, JSONObject json) throws JSONException {
        location.setId(json.getString("id"));
        location.setLatitude(json.optDouble("latitude", 0));
        location.setLongitude(json.optDouble("longitude", 0));
        location.setRadius(json.optInt("radius", 0));
        location.setDwellTime(json.optInt("dwellTime", 0));
    }

    public static MceLocation locationFromJSON(JSONObject json) throws JSONException {
        MceLocation location = new MceLocation();
        loadFromJSON(location, json);
        return location;
    }
}
