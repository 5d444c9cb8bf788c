// Stand-in for the push SDK's missing part: the location settings (only the default provider list so far).
package com.ibm.mce.sdk.location;

import org.json.JSONArray;

public class LocationPreferences {

    /** Location providers in order of preference. */
    public static final JSONArray DEFAULT_PROVIDER_PREFERENCES = new JSONArray().put("gps").put("network");
}
