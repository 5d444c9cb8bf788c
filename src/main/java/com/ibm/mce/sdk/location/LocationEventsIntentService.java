/*
 * Sends location events to the events server and retries them through a queue when sending fails.
 * sendLocationEvent tries once on a new thread, and on a failed result or any Throwable it stores
 * the event's fields as strings in a map and adds them to LocationEventsQueueManger. When the
 * queue fires, onQueueTrigger rebuilds the event from that map and retries it, with
 * LocationBackOff supplying the retry steps. Every successful send is also broadcast locally as a
 * SEND_EVENTS feedback.
 */
package com.ibm.mce.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.StringAttribute;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.events.EventJson;
import com.ibm.mce.sdk.events.EventsManager;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.ViewHelper;

public class LocationEventsIntentService extends QueueAlarmListener {
    
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\nֲ© Copyright Example Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * These four keys are written by sendLocationEvent and read back by onQueueTrigger, so both
     * sides must use the same strings.
     */
    public static final String LOCATION_ID_KEY = "locationId";

    public static final String NAME_KEY = "name";

    public static final String LOCATION_TYPE_KEY = "locationType";

    public static final String TIMESTAMP_KEY = "timestamp";

    public static final String LOCATION_ENTER_EVENT_NAME = "enter";

    public static final String LOCATION_EXIT_EVENT_NAME = "exit";

    public static final String LOCATION_DWELL_EVENT_NAME = "dwell";

    public static final String GEOFENCE_EVENT_TYPE = "geofence";

    public static final String IBEACON_EVENT_TYPE = "ibeacon";

    public static final String CUSTOM_LOCATION_EVENT_TYPE = "custom";

    public LocationEventsIntentService() {
        super(LocationEventsIntentService.class.getName());
    }

    public final static String TAG = "@Location.@IntentService.@Events";

    /**
     * The single event is wrapped in a JSON array under the events extra; a failure is only
     * logged.
     */
    public static void broadcastLocationEvent(Context context, Event locationsEvent) {

        try {
            Bundle extra = new Bundle();
            extra.putString("com.ibm.mce.sdk.EVENTS", EventJson.toJSONArray(new Event[] {locationsEvent}).toString());
            DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SEND_EVENTS, extra, null);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to broadcast send location event event", e);
        }
    }

    /**
     * Returns success when the event was sent, when it was handed to EventsManager.addEvent, or
     * when there is no extra map. A failure result is returned only when the events interval is
     * larger than the current backoff, which leaves the entry queued for another backoff retry.
     */
    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extra) {

        Logger.v(TAG, "onQueueTrigger was called");

        QueuedOperationResult res;

        if (extra != null) {

            String id = extra.get(LOCATION_ID_KEY);
            String locationType = extra.get(LOCATION_TYPE_KEY);
            String name = extra.get(NAME_KEY);
            // parseLong runs outside the try block, so a missing or malformed timestamp throws out
            // of this method.
            long timestamp = Long.parseLong(extra.get(TIMESTAMP_KEY));

            Logger.v(TAG, "queue trigger: name = " + name + " , id = " + id + ", timstamp = " + timestamp);

            Event event = generateLocationEvent(locationType, id, name, timestamp);

            try {
                OperationResult result = EventsManager.sendEvent(context, event);
                if (result.isSuccess()) {
                    broadcastLocationEvent(context, event);
                    res = new QueuedOperationResult(result.isSuccess());
                } else {
                    // Once the backoff has grown to at least the events interval, the event is
                    // handed to EventsManager.addEvent instead of being retried here.
                    if (SdkPreferences.getEventsInterval(context) > new LocationBackOff(context).getBackoffInMs()) {
                        res = new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
                    } else {
                        EventsManager.addEvent(context, event, false);
                        res = new QueuedOperationResult(true);
                    }
                }

            } catch (Exception e) {
                Logger.e(TAG, "Failed to send location event", e);
                res = new QueuedOperationResult(false);
            }

        } else {
            Logger.d(TAG, "wakeful trigger: extra = null");
            res = new QueuedOperationResult(true);
        }

        return res;
    }

    /**
     * Does not block the caller. The timestamp is taken when the thread starts and is saved in the
     * retry map, so a queued retry keeps the original event time.
     */
    public static void sendLocationEvent(final Context context, final String locationType, final String locationId, final String name) {

        new Thread() {

            @Override
            public void run() {

                super.run();

                Logger.v(TAG, ViewHelper.newStringBuilder("task added with location id: ").append(locationId).append(" (").append(name).append(")").toString());

                long timestamp = System.currentTimeMillis();
                Event locationsEvent = generateLocationEvent(locationType, locationId, name, timestamp);
                try {
                    OperationResult result = EventsManager.sendEvent(context, locationsEvent);
                    if (result.isSuccess()) {
                        Logger.d(TAG, name + " event for location " + locationId + " was sent successfully");
                        broadcastLocationEvent(context, locationsEvent);
                    } else {
                        Logger.d(TAG, name + " event for location " + locationId + " send failed. Error is: " + result.getError()
                            + ". Initiating backoff plan...");
                        // A failed result and a thrown error below build the same map and queue it
                        // in the same way.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put(LOCATION_TYPE_KEY, locationType);
                        map.put(LOCATION_ID_KEY, locationId);
                        map.put(NAME_KEY, name);
                        map.put(TIMESTAMP_KEY, String.valueOf(timestamp));

                        LocationEventsQueueManger manger = new LocationEventsQueueManger(context);
                        // The queue entry is stored with a new service instance together with the
                        // map of event fields.
                        manger.add(new LocationEventsIntentService(), map);
                    }
                } catch (
                    Throwable
                    e) {
                    Logger.d(TAG, name + " event for location " + locationId + " send failed. Error is: " + e + ". Initiating backoff plan...");
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put(LOCATION_TYPE_KEY, locationType);
                    map.put(LOCATION_ID_KEY, locationId);
                    map.put(NAME_KEY, name);
                    map.put(TIMESTAMP_KEY, String.valueOf(timestamp));

                    LocationEventsQueueManger manger = new LocationEventsQueueManger(context);
                    manger.add(new LocationEventsIntentService(), map);
                }
            }
        }.start();

    }

    /**
     * The job class, queue manager and backoff used by the queue are all tied to location events;
     * each call to the two factory methods below builds a new instance.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Class getJobClass(Context context) {

        return LocationEventsJob.class;
    }

    @Override
    public QueueManger getQueueManger(Context context) {

        return new LocationEventsQueueManger(context);
    }

    @Override
    public BackOff getBackoff(Context context) {

        return new LocationBackOff(context);
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager manager, PendingIntent pendingIntent, boolean force) {

        // Forcing schedules the alarm for immediately; otherwise it fires after the base class's
        // scheduling interval.
        long interval = force ? 0 : getSchedulingInterval(context);

        // ELAPSED_REALTIME_WAKEUP measures time since boot and wakes the device. Setting an alarm
        // with the same PendingIntent replaces any earlier one.
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, pendingIntent);

        Logger.v(TAG, "scheduled with interval " + interval);
    }

    /**
     * For example, ("geofence", "42", "enter", t) gives a geofence event named enter, dated t,
     * with the single attribute locationId=42.
     */
    public static Event generateLocationEvent(String locationType, String id, String name, long timestamp) {

        Attribute idAttribute = new StringAttribute(LOCATION_ID_KEY, id);
        List<Attribute> attributes = new LinkedList<Attribute>();

        attributes.add(idAttribute);

        return new Event(locationType, name, new Date(timestamp), attributes, null, null);
    }

    /**
     * An inner class, so it can only be created from a service instance, as onQueueTrigger and
     * getBackoff do.
     */
    public class LocationBackOff extends BackOff {

        public LocationBackOff(Context context) {

            super(context);
        }

        @Override
        public String getClassName() {

            // The identifier string this backoff hands to BackOff.
            return "GeofenceUbBackOff";
        }

        @Override
        public long[] getBackOffTimeInMin() {

            // Seven steps: 1 for the first three, then 2, 5, 10 and 20; the method's name gives
            // them in minutes.
            return new long[] {1, 1, 1, 2, 5, 10, 20};
        }
    }
}
