// Stand-in for the push SDK's missing part: a custom location, defined by rules; it takes the centre of the place where its rules hold.
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.location.LocationApi;

import java.util.List;

public class CustomLocation extends LocationApi {

    public String placeId;
    public final List<CustomRule> rules;

    public CustomLocation(String id, int radius, int dwellTime, String placeId, List<CustomRule> rules) {
        super(id, 0, 0, radius, dwellTime);
        this.placeId = placeId;
        this.rules = rules;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<CustomRule> getRules() {
        return rules;
    }
}
