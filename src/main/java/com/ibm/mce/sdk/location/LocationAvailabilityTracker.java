/*
 * Reports changes in location availability as events, through the AvailabilityTracker base, which
 * is given the key LOCATION; the event it builds has type geofence and the name enabled or
 * disabled.
 */
package com.ibm.mce.sdk.location;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.util.AvailabilityTracker;

import java.util.Date;
import java.util.List;

public class LocationAvailabilityTracker extends AvailabilityTracker {
    
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\nֲ© Copyright Example Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * A single shared tracker instance.
     */
    public static final LocationAvailabilityTracker INSTANCE = new LocationAvailabilityTracker();

    public LocationAvailabilityTracker() {

        super("LOCATION", true);
    }

    @Override
    public Event generateEvent(boolean wasEnabled, List<Attribute> properties) {

        // For example, wasEnabled false gives a geofence event named disabled, stamped with the
        // current time and carrying the given properties.
        return new Event("geofence", wasEnabled ? "enabled" : "disabled", new Date(), properties, null, null);
    }

}
