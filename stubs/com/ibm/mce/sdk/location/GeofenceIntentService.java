// Stand-in for the push SDK's missing part: receives geofence transitions (extras "transition": 1 enter, 2 exit; "requestIds"),
// records the stays and sends them as location events.
package com.ibm.mce.sdk.location;

import android.app.IntentService;
import android.content.Intent;

public class GeofenceIntentService extends IntentService {

    public GeofenceIntentService() {
        super("GeofenceIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int transition = intent.getIntExtra("transition", 0);
        String[] ids = intent.getStringArrayExtra("requestIds");
        if (ids == null || (transition != 1 && transition != 2)) {
            return;
        }
        for (String id : ids) {
            GeofenceStateManager.getInstance(this).setActive(id, transition == 1);
            boolean custom = id.startsWith("custom_");
            LocationEventsIntentService.sendLocationEvent(this,
                custom ? LocationEventsIntentService.CUSTOM_LOCATION_EVENT_TYPE : LocationEventsIntentService.GEOFENCE_EVENT_TYPE,
                custom ? id.substring(7) : id,
                transition == 1 ? LocationEventsIntentService.LOCATION_ENTER_EVENT_NAME : LocationEventsIntentService.LOCATION_EXIT_EVENT_NAME);
        }
    }
}
