// Stand-in for the push SDK's missing part: reports when iBeacon scanning becomes available or not, as an "ibeacon" event.
package com.ibm.mce.sdk.beacons;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.util.AvailabilityTracker;

import java.util.Date;
import java.util.List;

public class BeaconsAvailabilityTracker extends AvailabilityTracker {

    public static final BeaconsAvailabilityTracker INSTANCE = new BeaconsAvailabilityTracker();

    public BeaconsAvailabilityTracker() {
        super("IBEACONS", true);
    }

    @Override
    public Event generateEvent(boolean wasEnabled, List<Attribute> properties) {
        return new Event("ibeacon", wasEnabled ? "enabled" : "disabled", new Date(), properties, null, null);
    }
}
