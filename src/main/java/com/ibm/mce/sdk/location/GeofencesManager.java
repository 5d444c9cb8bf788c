/*
 * Keeps the device's registered geofences in step with the pending adds and removes held in the
 * persisted LocationsState. ensureGeofenceOperations connects the location client only when work
 * is pending and no task is active. onConnected then runs performGeofenceUpdate on a new thread,
 * which issues one batch of adds or of removals, or disconnects when both lists are empty. Each
 * result callback records its outcome in the state and calls performGeofenceUpdate again, so
 * batches chain until nothing is left. Every change to LocationsState is a load, modify and save
 * through LocationPreferences, done while holding GEOFENCE_OPERATIONS_SYNC.
 */
package com.ibm.mce.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationServices;
import com.ibm.mce.sdk.location.cognitive.CustomLocation;
import com.ibm.mce.sdk.util.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ApiDefinition;
import unnamed.ApiResult;
import unnamed.ApiResultCallback;
import unnamed.NullChecks;
import unnamed.PendingApiResult;
import unnamed.ViewHelper;

public class GeofencesManager implements ApiClient.ConnectionListener, ApiClient.ConnectionFailureListener {
    
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\nֲ© Copyright Example Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    public static final String TAG = "@Location.$Geofence.@Manager";

    /**
     * Guards only the creation of the singleton in getInstance; it is separate from the lock that
     * guards geofence state.
     */
    public static final Object LOCK = new Object();

    public Context context;

    public ApiClient googleApiClient;

    /**
     * Created lazily by getInstance and read without a lock on the fast path, so it may be seen as
     * null before the first getInstance call.
     */
    public static GeofencesManager instance;

    /**
     * Serializes every read-modify-write of the persisted LocationsState and each connect or
     * disconnect, so callbacks on different threads cannot overwrite each other's saved state.
     */
    public static final Object GEOFENCE_OPERATIONS_SYNC = new Object();

    /**
     * Builds the client but does not connect it; connectGoogleApiClient does that, and this
     * instance then receives the connection and failure events.
     */
    public GeofencesManager(Context context) {

        this.context = context;

        // Register the location API and this instance as connection listener
        ApiClient.Builder builder = new ApiClient.Builder(context);
        ApiDefinition api = LocationServices.API;
        NullChecks.checkNotNull(api, "Api must not be null");
        builder.apis.put(api, null);
        // The scopes supplied by the location API's scope provider are added to both the implied
        // and the requested scope sets.
        List scopes = api.scopeProvider.getScopes();
        builder.impliedScopes.addAll(scopes);
        builder.scopes.addAll(scopes);
        NullChecks.checkNotNull(this, "Listener must not be null");
        builder.connectionListeners.add(this);
        NullChecks.checkNotNull(this, "Listener must not be null");
        builder.connectionFailureListeners.add(this);

        googleApiClient = builder.build();
    }

    public void connectGoogleApiClient() {

        try {
            // The method is looked up reflectively, and getDeclaredMethod finds only methods
            // declared on the client's own runtime class; any lookup or invocation failure is only
            // logged.
            Method connectMethod = googleApiClient.getClass().getDeclaredMethod("connect");
            connectMethod.invoke(googleApiClient);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to connect", e);
        }
    }

    public void disconnectGoogleApiClient() {

        try {
            // Same reflective pattern as connectGoogleApiClient; a failure here is logged and the
            // caller carries on.
            Method connectMethod = googleApiClient.getClass().getDeclaredMethod("disconnect");
            connectMethod.invoke(googleApiClient);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to connect", e);
        }
    }

    /**
     * Double-checked creation: the context from the first call is kept, and later calls return the
     * existing instance whatever context they pass.
     */
    public static GeofencesManager getInstance(Context context) {

        if (instance() != null)
            return instance();

        synchronized (LOCK) {

            if (instance() == null) {
                instance = new GeofencesManager(context);
            }

            return instance();
        }
    }

    /**
     * The update runs on a separate thread rather than in the connection callback; the bundle
     * argument is not used.
     */
    @Override
    public void onConnected(Bundle arg0) {

        Logger.d(TAG, "onConnected: event received");

        Thread updateThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.v(TAG, "performGeofenceUpdate in thread");
                performGeofenceUpdate();
            }
        });
        updateThread.start();
    }

    /**
     * Returns false only when nothing is pending to add or remove, after disconnecting; it returns
     * true when a batch was issued. Adds take priority: with adds {a,b} and removes {c}, the first
     * call adds a and b, the add callback re-enters this method, removal is issued only once the
     * add list comes back empty, and a further call disconnects.
     */
    private boolean performGeofenceUpdate() {

        LocationPreferences.LocationsState locationsState;

        Logger.v(TAG, "performGeofenceUpdate");

        synchronized (GEOFENCE_OPERATIONS_SYNC) {

            Logger.v(TAG, "performGeofenceUpdate in sync");

            locationsState = LocationPreferences.getCurrentLocationsState(context);

            if (locationsState.getGeofencesToAdd().isEmpty()) {

                Logger.v(TAG, "performGeofenceUpdate - thread: no geofences found");

                if (locationsState.getGeofencesToRemove().isEmpty()) {
                    Logger.d(TAG, "performGeofenceUpdate - thread: no deprecated geofences found - disconnecting");
                    disconnectClient();
                    return false;
                } else {
                    Logger.v(TAG, "performGeofenceUpdate - thread: found deprecated geofences - removing all deprecated geofences");

                    // The task is marked as started before removal is issued; this path saves the
                    // state only after the calls below.
                    locationsState.removeTaskStarted();
                    // Pending ids are resolved to stored locations, and a smaller result means
                    // some ids have no stored location.
                    List<LocationApi> toRemoveLocations = LocationManager.getLocations(context, locationsState.getGeofencesToRemove());
                    // If any id could not be resolved, removeGeofences is not even tried
                    // (short-circuit); if it was tried and returned false, the removal falls back
                    // to the raw pending ids, which are passed with no custom_ prefix.
                    if (toRemoveLocations.size() != locationsState.getGeofencesToRemove().size() || !removeGeofences(toRemoveLocations)) {
                        final List<String> tempToDelete = new LinkedList<String>();
                        tempToDelete.addAll(locationsState.getGeofencesToRemove());
                        if (!tempToDelete.isEmpty()) {
                            removeGeofencesByIds(tempToDelete);
                        } else {
                            locationsState.taskCompleted();
                        }
                    }

                    LocationPreferences.setCurrentLocationsState(context, locationsState);
                    return true;
                }
            } else {
                // The started marker is saved before the asynchronous add is issued, so the
                // callback reads a state that already shows the task in progress.
                locationsState.addTaskStarted();
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                addNewGeofences(LocationManager.getLocations(context, locationsState.getGeofencesToAdd()));
                return true;
            }
        }
    }

    /**
     * Clearing the active flag together with the disconnect lets a later ensureGeofenceOperations
     * connect again; the lock is reentrant, so callers already holding it can call this.
     */
    private void disconnectClient() {

        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            disconnectGoogleApiClient();
            setInactiveState();
        }
    }

    /**
     * No retry happens here; the cleared active flag lets the next ensureGeofenceOperations call
     * start a new connection.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {

        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            setInactiveState();
            Logger.v(TAG, "onConnectionFailed: Location client connection failed: " + result.p());
        }
    }

    @Override
    public void onConnectionSuspended(int arg0) {

        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            setInactiveState();
            Logger.v(TAG, "onConnectionSuspended: event received.");
        }
    }

    /**
     * The entry point for geofence work. The active flag is set and saved right after connecting,
     * so repeated calls do nothing until setInactiveState clears it; the actual work starts in
     * onConnected.
     */
    public void ensureGeofenceOperations() {

        synchronized (GEOFENCE_OPERATIONS_SYNC) {

            LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);

            if (!locationsState.isTaskActive()
                && (!locationsState.getGeofencesToAdd().isEmpty() || !locationsState.getGeofencesToRemove()
                    .isEmpty())) {
                connectGoogleApiClient();
                locationsState.setIsTaskActive(true);
                LocationPreferences.setCurrentLocationsState(context, locationsState);
            }
        }
    }

    /**
     * Callers hold GEOFENCE_OPERATIONS_SYNC, so this load, modify and save does not interleave
     * with other state updates.
     */
    private void setInactiveState() {

        LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
        locationsState.setIsTaskActive(false);
        LocationPreferences.setCurrentLocationsState(context, locationsState);
    }

    /**
     * A status code of 0 is success. On failure the task is completed and the client disconnected;
     * on success the ids are recorded and performGeofenceUpdate runs the next step while the lock
     * is still held.
     */
    public void onAddGeofencesResult(int statusCode, String[] geofenceRequestIds) {

        synchronized (GEOFENCE_OPERATIONS_SYNC) {

            LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);

            if (statusCode != 0) {
                Logger.e(TAG, "Adding geofences failed: " + statusCode + " -> " + Arrays.asList(geofenceRequestIds));
                locationsState.taskCompleted();
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                disconnectClient();
            } else {
                Logger.d(TAG, "onAddGeofencesResult: adding geofences succeeded: " + Arrays.asList(geofenceRequestIds));

                locationsState.geofencesAdded(geofenceRequestIds);
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                performGeofenceUpdate();
            }
        }
    }

    public void onDisconnected() {

        Logger.v(TAG, "onDisconnected: event received.");
    }

    /**
     * Builds one circular geofence per location that fires on enter, exit and dwell. Dwell time is
     * multiplied by 1000, so a dwell time of 30 gives a loitering delay of 30000.
     */
    private void addNewGeofences(List<LocationApi> toBeAdded) {

        try {

            final List<Geofence> geofenceList = new ArrayList<Geofence>(toBeAdded.size());

            for (LocationApi trigger : toBeAdded) {

                Logger.v(TAG, "[qamark] addNewGeofences: added geofence trigger for: " + trigger);
                String requestId = trigger.getId();
                if (trigger instanceof CustomLocation) {
                    // Custom locations get a custom_ prefix on their request id; removeGeofences
                    // applies the same prefix, so the ids it removes match the ones registered
                    // here.
                    requestId = "custom_" + requestId;
                }

                geofenceList.add(new Geofence.Builder().setCircularRegion(trigger.getLatitude(), trigger.getLongitude(), trigger.getRadius())
                                     .setRequestId(requestId)
                                     .setTransitionTypes(
                                         Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)
                                     .setLoiteringDelay(trigger.getDwellTime() * 1000).setExpirationDuration(1471228928L).build());
            }

            // Transitions are delivered to GeofenceIntentService through the pending intent, while
            // the add status goes to GeofenceResultCallback, which reports the request ids to
            // onAddGeofencesResult.
            setResultCallback(LocationServices.GeofencingApi.addGeofences(googleApiClient, geofenceList, getTransitionPendingIntent()), new GeofenceResultCallback(
                this, geofenceList));

        } catch (Throwable e) {
            // Any failure while building or issuing the add ends the session by disconnecting and
            // clearing the active flag.
            Logger.e(TAG, "unexpected error while building geofences triggers", e);
            disconnectClient();
        }
    }

    /**
     * Takes no lock itself; disconnectClient and performGeofenceUpdate each acquire
     * GEOFENCE_OPERATIONS_SYNC.
     */
    public void onRemoveGeofencesByPendingIntentResult(int statusCode) {

        if (statusCode != 0) {
            Logger.e(TAG, "Removing all geofences failed");
            disconnectClient();
        } else {
            Logger.v(TAG, "onRemoveGeofencesByPendingIntentResult: event received. removing all geofences succeeded");
            performGeofenceUpdate();
        }
    }

    /**
     * Mirrors onAddGeofencesResult: a failure completes the task and disconnects, and success
     * records the removal and continues with the next step.
     */
    public void onRemoveGeofencesByRequestIdsResult(int statusCode) {

        synchronized (GEOFENCE_OPERATIONS_SYNC) {

            LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);

            if (statusCode != 0) {
                Logger.e(TAG,
                    "Removing deprecated geofences failed: " + statusCode + " -> " + locationsState.getCurrentGeofencesInTask());
                locationsState.taskCompleted();
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                disconnectClient();
            } else {
                Logger.d(TAG,
                    "onRemoveGeofencesByRequestIdsResult: removing deprecated geofences succeeded: " + locationsState.getCurrentGeofencesInTask());
                locationsState.geofencesRemoved();
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                performGeofenceUpdate();
            }
        }
    }

    /**
     * Returns true only when the removal call was issued. Empty input or an exception returns
     * false, and the caller then falls back to removing by raw ids.
     */
    private boolean removeGeofences(List<LocationApi> deleted) {

        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for: " + deleted);
            List<String> toRemove = new ArrayList<String>(deleted.size());

            for (LocationApi trigger : deleted) {
                // Applies the same custom_ prefix as addNewGeofences, so each id matches the one
                // used at registration.
                toRemove.add(trigger instanceof CustomLocation ? "custom_" + trigger.getId() : trigger.getId());
            }

            if (!toRemove.isEmpty() && toRemove.size() == deleted.size()) {
                setResultCallback(LocationServices.GeofencingApi.removeGeofences(googleApiClient, toRemove), new RemoveGeofencesCallback(this));
                return true;
            } else {
                Logger.d(TAG, "Some or all gefences for delete were not found - deleting by ids");
                return false;
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences", e);
            return false;
        }
    }

    /**
     * If issuing the call throws, only a log entry is written and no result callback runs for this
     * batch.
     */
    private void removeGeofencesByIds(List<String> toDelete) {

        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for ids: " + toDelete);

            setResultCallback(LocationServices.GeofencingApi.removeGeofences(googleApiClient, toDelete), new RemoveGeofencesCallback(this));
        } catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences by ids", e);
        }
    }

    /**
     * Request code 0 with the same explicit intent resolves to the same PendingIntent on every
     * call; FLAG_UPDATE_CURRENT keeps that one instead of creating another.
     */
    private PendingIntent getTransitionPendingIntent() {

        Intent intent = new Intent(context, GeofenceIntentService.class);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns the current singleton without creating one, so the result is null until getInstance
     * has run.
     */
    public static GeofencesManager instance() {

        return instance;
    }

    /**
     * True only when Google Play services reports SUCCESS for this context.
     */
    private boolean isServicesConnected() {

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

        return resultCode == ConnectionResult.SUCCESS;
    }

    /**
     * setResultCallback is found reflectively with getMethod, which also sees inherited public
     * methods; if the lookup or the call fails, the failure is only logged and no callback is
     * attached.
     */
    private void setResultCallback(PendingApiResult<Status> remove, ApiResultCallback<Status> callback) {

        try {
            Method setResultCallback = remove.getClass().getMethod("setResultCallback", new Class[] {ApiResultCallback.class});
            setResultCallback.invoke(remove, callback);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to set callback", e);
        }
    }

    /**
     * Holds the submitted geofence list so that the add result can report exactly which request
     * ids, prefixes included, were in the batch.
     */
    public static class GeofenceResultCallback implements ApiResultCallback<Status> {

        public GeofencesManager manager;

        public List<Geofence> geofences;

        public GeofenceResultCallback(GeofencesManager manager, List geofences) {

            this.manager = manager;
            this.geofences = geofences;
        }

        @Override
        public void onResult(Status status) {

            // Request ids are copied in list order into an array sized to the batch.
            String[] geofencesArr = new String[geofences.size()];
            for (int i = 0; i < geofencesArr.length; i++) {
                geofencesArr[i] = geofences.get(i).getRequestId();
            }
            manager.onAddGeofencesResult(status.getStatusCode(), geofencesArr);
        }
    }

    /**
     * Used by both removal paths, so removals by location and by raw id both report through
     * onRemoveGeofencesByRequestIdsResult; the raw result is cast to Status.
     */
    public static class RemoveGeofencesCallback implements ApiResultCallback {

        public GeofencesManager manager;

        public RemoveGeofencesCallback(GeofencesManager manager) {

            this.manager = manager;
        }

        @Override
        public void onResult(ApiResult status) {

            manager.onRemoveGeofencesByRequestIdsResult(((Status) status).getStatusCode());
        }
    }

    /**
     * Joins latitude, longitude, provider and accuracy into one labelled text line.
     */
    private String createDebugString(Location location) {

        return ViewHelper.newStringBuilder("lat = ").append(location.getLatitude()).append(" lng = ").append(location.getLongitude()).append(" provider = ")
            .append(location.getProvider()).append(" accuracy = ").append(location.getAccuracy()).toString();
    }
}
