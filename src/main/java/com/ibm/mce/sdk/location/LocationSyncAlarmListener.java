/*
 * Runs the periodic location sync. runLocationSync acts only when locations are enabled and
 * registration has a channel id: it starts the Bluetooth scanner if beacons are tracked and the
 * scanner is enabled, then asks LocationRetrieveService to start a cycle. The sync is reached from
 * this wakeful alarm and from LocationSyncJob. When the alarm fires, the listener runs the sync
 * once, hands repetition to a repeating LocationSyncTask and cancels its own alarm.
 */
package com.ibm.mce.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.beacons.IBeaconsPreferences;
import com.ibm.mce.sdk.beacons.MceBluetoothScanner;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.AlarmScheduler;
import com.ibm.mce.sdk.wi.WakefulAlarmListener;

import java.util.Map;

public class LocationSyncAlarmListener extends WakefulAlarmListener {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	public static final String TAG = "@Location.@ServerSync.@AlarmListener";

	public static void runLocationSync(Context context) {
		Logger.v(TAG, "Location responsiveness service called [" + LocationPreferences.isEnableLocations(context) + "]" );
		if (LocationPreferences.isEnableLocations(context)) {
            Logger.v(TAG, "Location responsiveness service called");
			// Without a channel id from registration, nothing is synced.
			if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() == null) {
				return;
			}

            if (LocationPreferences.isEnableLocations(context)) {
                Logger.v(TAG, "Locations are enabled. Initializing locations support");


                LocationPreferences.LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);

                Logger.d(TAG, "@Location tracked beacons on start are: " + currentLocationsState.getTrackedBeaconsIds());

                //If IBeacons found on start, start the Bluetooth scanner
                if (!currentLocationsState.getTrackedBeaconsIds().isEmpty() && IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
                    //If IBeacons to track found on start, start the Bluetooth scanner
                    Logger.v(TAG, "iBeacons found. Initializing bluetooth scanner");
                    MceBluetoothScanner.startBluetoothScanner(context);
                } else {
                    Logger.v(TAG, "iBeacons not found.");
                }

                //Start location updates unless they are running or not yet due
                LocationRetrieveService.startLocationUpdates(context);

            } else {
                Logger.v(TAG, "Locations are disabled.");
            }
        }
	}

	public LocationSyncAlarmListener() {
		super(LocationSyncAlarmListener.class.getName());
	}

	@Override
	public long getMaxAge(Context context) {
		return LocationPreferences.getSyncInterval(context);
	}

	/**
	 * After one run, repetition moves to the task scheduler and this alarm is cancelled, so later
	 * runs come from LocationSyncTask.
	 */
	@Override
	public void onWakefulTrigger(Context context, Map<String, String> extrasMap) {
		runLocationSync(context);
		Logger.d(TAG, "Location sync service called on OS level "+ Build.VERSION.SDK_INT + ". Reverting to job");
		MceSdkTaskScheduler.startRepeatingTask(context, LocationSyncTask.getInstance(), null, false);
		new AlarmScheduler(context).cancel(context, this);
	}

	@Override
	public Class<?> getJobClass(Context context) {
		return LocationSyncJob.class;
	}

	/**
	 * While locations are enabled, sets an inexact repeating wakeup alarm that starts now and
	 * repeats at the sync interval.
	 */
	@Override
	public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent operation, boolean force) {
		if (LocationPreferences.isEnableLocations(context)) {
			long aysncTime = LocationPreferences.getSyncInterval(context);
			alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), aysncTime, operation);
			Logger.d(TAG, "Location sync service was scheduled with interval " + aysncTime);
		}
	}
}
