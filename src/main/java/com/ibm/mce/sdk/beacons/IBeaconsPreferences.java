package com.ibm.mce.sdk.beacons;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.util.Logger;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shared-preference accessors for Bluetooth scanning state. Durations and intervals are stored in
 * milliseconds, while the DEFAULT_* constants are in seconds.
 */
public class IBeaconsPreferences extends Preferences {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Acme Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

	public static final String TAG = "@Location.@Bluetooth.@Scanner";

	public static final String BEACONS_UUID = "beaconsUUID";

	// Bluetooth scanner enabled
	public static final String BLUETOOTH_SCANNER_ENABLED = "bluetoothScannerEnabled";

	// Bluetooth passive scanner enabled
	public static final String BLUETOOTH_SCANNER_PASSIVE = "bluetoothScannerPassive";

	public static final String BLUETOOTH_FOREGROUND_SCAN_INTERVAL = "bluetoothForegroundScanInterval";

	public static final String BLUETOOTH_FOREGROUND_SCAN_DURATION = "bluetoothForegroundScanDuration";

	public static final String BLUETOOTH_BACKGROUND_SCAN_INTERVAL = "bluetoothBackgroundScanInterval";

	public static final String BLUETOOTH_BACKGROUND_SCAN_DURATION = "bluetoothBackgroundScanDuration";

	// Time of the next bluetooth scanner task launch
	public static final String BLUETOOTH_NEXT_SCAN_TIME = "bluetoothNextScanTime";

	public static final String LAST_SCAN_IBEACONS_KEY = "lastScanIBeacons";

	// Current bluetooth scan task id
	public static final String CURRENT_BLUETOOTH_SCAN_ID = "currentBluetoothScanId";

	// Default values
	public static final int DEFAULT_BLUETOOTH_FOREGROUND_SCAN_INTERVAL = 30; // in seconds
	public static final int DEFAULT_BLUETOOTH_FOREGROUND_SCAN_DURATION = 5; // in seconds

	public static final int DEFAULT_BLUETOOTH_BACKGROUND_SCAN_INTERVAL = 300; // in seconds
	public static final int DEFAULT_BLUETOOTH_BACKGROUND_SCAN_DURATION = 30; // in seconds

	/**
	 * Returns whether bluetooth scanner is enabled.
	 *
	 * @param context the context from which to get application shared preferences
	 * @return is bluetooth scanner enabled
	 */

	public static boolean isBluetoothScannerEnabled(Context context) {
		// Return false if bluetooth manager isn't in this device;
		try {
			// This only checks that the class can be loaded. If the load fails, the stored flag is
			// ignored and false is returned.
			Class.forName("android.bluetooth.BluetoothManager");
			return getBoolean(context, BLUETOOTH_SCANNER_ENABLED, false);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Sets whether bluetooth scanner is enabled.
	 *
	 * @param context the context from which to get application shared preferences
	 * @param enabled whether bluetooth scanner will be enabled
	 */
	public static void setBluetoothScannerEnabled(Context context, boolean enabled) {
		setBoolean(context, BLUETOOTH_SCANNER_ENABLED, enabled);
		Logger.d(TAG, "Setting bluetooth scanner enabled: " + enabled);

		//Also clean scan data
		if (!enabled) {
			Logger.d(TAG, "Clearing scan data");
			// Turning the scanner off clears the task id, so a queued scan job sees no current id
			// and aborts. It also resets the next scan time to -1.
			setCurrentBluetoothScanId(context, null);
			setBluetoothNextScanTime(context, -1);
		}
	}

	/**
	 * Returns whether passive bluetooth scanner is enabled.
	 *
	 * @param context the context from which to get application shared preferences
	 * @return is passive bluetooth scanner enabled
	 */
	public static boolean isBluetoothScannerPassive(Context context) {
		return getBoolean(context, BLUETOOTH_SCANNER_PASSIVE, false);
	}

	/**
	 * Sets whether passive scanner is enabled or not.
	 *
	 * @param context the context from which to get application shared preferences
	 * @param passive whether passive bluetooth scanner will be enabled
	 */
	public static void setBluetoothScannerPassive(Context context, boolean passive) {
		setBoolean(context, BLUETOOTH_SCANNER_PASSIVE, passive);
	}

	/**
	 * Returns bluetooth scanner interval in milliseconds when application is in foreground
	 *
	 * @param context the context from which to get application shared preferences
	 * @return interval in milliseconds between bluetooth scans in foreground
	 */
	public static long getBluetoothForegroundScanInterval(Context context) {
		// The default is converted from seconds, for example 30 s becomes 30000 ms. Values passed
		// to the setters are taken as milliseconds.
		return getLong(context, BLUETOOTH_FOREGROUND_SCAN_INTERVAL, 1000L * DEFAULT_BLUETOOTH_FOREGROUND_SCAN_INTERVAL);
	}

	/**
	 * Sets bluetooth scanner interval in milliseconds when application is in foreground
	 *
	 * @param context  the context from which to get application shared preferences
	 * @param interval the interval for bluetooth scanner
	 */
	public static void setBluetoothForegroundScanInterval(Context context, long interval) {
		setLong(context, BLUETOOTH_FOREGROUND_SCAN_INTERVAL, interval);
	}

	/**
	 * Returns bluetooth scanner duration in milliseconds when application is in foreground
	 *
	 * @param context the context from which to get application shared preferences
	 * @return how many milliseconds does bluetooth scan take
	 */
	public static long getBluetoothForegroundScanDuration(Context context) {
		return getLong(context, BLUETOOTH_FOREGROUND_SCAN_DURATION, 1000L * DEFAULT_BLUETOOTH_FOREGROUND_SCAN_DURATION);
	}

	/**
	 * Sets bluetooth scanner duration in milliseconds
	 *
	 * @param context  the context from which to get application shared preferences
	 * @param duration for bluetooth scanner
	 */
	public static void setBluetoothForegroundScanDuration(Context context, long duration) {
		setLong(context, BLUETOOTH_FOREGROUND_SCAN_DURATION, duration);
	}

	/**
	 * Returns bluetooth scanner interval in milliseconds when application is in background
	 *
	 * @param context the context from which to get application shared preferences
	 * @return interval in milliseconds between bluetooth scans in background
	 */
	public static long getBluetoothBackgroundScanInterval(Context context) {
		return getLong(context, BLUETOOTH_BACKGROUND_SCAN_INTERVAL, 1000L * DEFAULT_BLUETOOTH_BACKGROUND_SCAN_INTERVAL);
	}

	/**
	 * Sets bluetooth scanner interval in milliseconds when application is in background
	 *
	 * @param context  the context from which to get application shared preferences
	 * @param interval the interval for bluetooth scanner
	 */
	public static void setBluetoothBackgroundScanInterval(Context context, long interval) {
		setLong(context, BLUETOOTH_BACKGROUND_SCAN_INTERVAL, interval);
	}

	/**
	 * Returns bluetooth scanner duration in milliseconds when application is in background
	 *
	 * @param context the context from which to get application shared preferences
	 * @return how many milliseconds does bluetooth scan take
	 */
	public static long getBluetoothBackgroundScanDuration(Context context) {
		// The default is 30 s, so 30000 ms. With the 300 s background interval, the scanner runs
		// about a tenth of the time in background.
		return getLong(context, BLUETOOTH_BACKGROUND_SCAN_DURATION, 1000L * DEFAULT_BLUETOOTH_BACKGROUND_SCAN_DURATION);
	}

	/**
	 * Sets bluetooth scanner duration in milliseconds
	 *
	 * @param context  the context from which to get application shared preferences
	 * @param duration for bluetooth scanner
	 */
	public static void setBluetoothBackgroundScanDuration(Context context, long duration) {
		setLong(context, BLUETOOTH_BACKGROUND_SCAN_DURATION, duration);
	}

	/**
	 * Returns iBeacons detected in last scan
	 *
	 * @param context the context from which to get application shared preferences
	 * @return iBeacons detected in last scan
	 */
	public static Set<DetectedIBeacon> getLastScanIBeacons(Context context) {
		Set<DetectedIBeacon> result = new HashSet<DetectedIBeacon>();
		try {
			// If nothing is stored, "[]" is used, which gives an empty set.
			String ibeaconsStr = getString(context, LAST_SCAN_IBEACONS_KEY, "[]");
			JSONArray json = new JSONArray(ibeaconsStr);
			// On malformed stored JSON the empty set from before is returned, so callers never get
			// null.
			result = IBeaconsJson.iBeaconsFromJSONArray(json);
		} catch (JSONException e) {
			// Do nothing
		}
		return result;
	}

	/**
	 * Sets iBeacons detected in this scan
	 *
	 * @param context  the context from which to get application shared preferences
	 * @param ibeacons set of ibeacons, detected in last scan
	 */
	public static void setLastScanIBeacons(Context context, Set<DetectedIBeacon> ibeacons) {
		try {
			// If serialization fails, the previously stored value is left as it was.
			setString(context, LAST_SCAN_IBEACONS_KEY, IBeaconsJson.iBeaconsSetToJSONArray(ibeacons).toString());
		} catch (JSONException e) {
			// Nothing here
		}
	}

	/**
	 * Returns the time of the next bluetooth scanner task launch
	 *
	 * @param context the context from which to get application shared preferences
	 * @return the time of the next scan, or -1 if none is set
	 */
	public static long getBluetoothNextScanTime(Context context) {
		// -1 means no scan time is set. This is also the value written when the scanner is
		// disabled.
		return getLong(context, BLUETOOTH_NEXT_SCAN_TIME, -1);
	}

	/**
	 * Sets the time of the next bluetooth scanner task launch
	 *
	 * @param context  the context from which to get application shared preferences
	 * @param nextScanTime the time of the next scan
	 */
	public static void setBluetoothNextScanTime(Context context, long nextScanTime) {
		setLong(context, BLUETOOTH_NEXT_SCAN_TIME, nextScanTime);
	}

	/**
	 * Returns the current bluetooth scan id
	 *
	 * @param context the context from which to get application shared preferences
	 * @return the current bluetooth scan id
	 */
	public static String getCurrentBluetoothScanId(Context context) {
		// null means no scan is active. Scan jobs whose id does not match this value end without
		// scanning.
		return getString(context, CURRENT_BLUETOOTH_SCAN_ID, null);
	}

	/**
	 * Sets the current bluetooth scan id
	 *
	 * @param context  the context from which to get application shared preferences
	 * @param taskId the current bluetooth scan id
	 */
	public static void setCurrentBluetoothScanId(Context context, String taskId) {
		setString(context, CURRENT_BLUETOOTH_SCAN_ID, taskId);
	}

	/**
	 * Gets the current beacons UUID.
	 *
	 * @param context the context from which to get application shared preferences
	 * @return the beacons UUID
	 */
	public static String getBeaconsUUID(Context context) {
		return getString(context, BEACONS_UUID, null);
	}

	/**
	 * Sets the current beacons UUID.
	 *
	 * @param context  the context from which to get application shared preferences
	 * @param uuidStr the beacons UUID
	 */
	public static void setBeaconsUUID(Context context, String uuidStr) {
		setString(context, BEACONS_UUID, uuidStr);
	}

}
