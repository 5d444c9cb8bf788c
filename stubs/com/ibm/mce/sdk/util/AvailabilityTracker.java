// Stand-in for the push SDK's missing part: reports changes of a feature's availability as an event.
package com.ibm.mce.sdk.util;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.StringAttribute;
import com.ibm.mce.sdk.api.event.Event;

import java.util.LinkedList;
import java.util.List;

public abstract class AvailabilityTracker {

    public final String key;
    public final boolean defaultAvailable;

    public AvailabilityTracker(String key, boolean defaultAvailable) {
        this.key = key;
        this.defaultAvailable = defaultAvailable;
    }

    public abstract Event generateEvent(boolean wasEnabled, List<Attribute> properties);

    /** Sends an event when the availability differs from the one last stored. */
    public void updateAvailability(Context context, boolean available, String reason) {
        String prefKey = "availability." + key;
        if (Preferences.getBoolean(context, prefKey, defaultAvailable) != available) {
            Preferences.setBoolean(context, prefKey, available);
            List<Attribute> properties = new LinkedList<Attribute>();
            if (reason != null) {
                properties.add(new StringAttribute("reason", reason));
            }
            MceSdk.getQueuedEventsClient().sendEvent(context, generateEvent(available, properties));
        }
    }
}
