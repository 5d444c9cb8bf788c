// Stand-in for Play services' GeofencingApi: keeps the registered geofences (by request id) with the intent for their transitions;
// a call on a client that is not connected fails with status 13.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.PendingApiResult;

public class GeofencingApi {

    public final Map<String, Geofence> geofences = new LinkedHashMap<String, Geofence>();
    public PendingIntent transitionIntent;

    public synchronized PendingApiResult<Status> addGeofences(ApiClient client, List<Geofence> list, PendingIntent intent) {
        if (!client.isConnected()) {
            return new PendingApiResult<Status>(new Status(13));
        }
        for (Geofence geofence : list) {
            geofences.put(geofence.getRequestId(), geofence);
        }
        transitionIntent = intent;
        return new PendingApiResult<Status>(new Status(0));
    }

    public synchronized PendingApiResult<Status> removeGeofences(ApiClient client, List<String> requestIds) {
        if (!client.isConnected()) {
            return new PendingApiResult<Status>(new Status(13));
        }
        for (String id : requestIds) {
            geofences.remove(id);
        }
        return new PendingApiResult<Status>(new Status(0));
    }
}
