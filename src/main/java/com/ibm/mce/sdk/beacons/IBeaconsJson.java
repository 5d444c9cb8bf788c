package com.ibm.mce.sdk.beacons;

import com.ibm.mce.sdk.location.MceLocationJson;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that map iBeacons to and from JSON, layered on the location JSON written by
 * MceLocationJson.
 */
public class IBeaconsJson {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Acme Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

	public static final String PROXIMITY_UUID_KEY = "proximityUUID";

	public static final String MAJOR_JSON_KEY = "major";

	public static final String MINOR_JSON_KEY = "minor";

	public static final String RSSI_JSON_KEY = "rssi";

	public static final String TX_POWER_JSON_KEY = "txPower";

	public static final String FIRST_DETECTION_TIME_JSON_KEY = "firstDetectionTime";

	/**
	 * Creates a detected iBeacon from JSON.
	 *
	 * @param json the JSON with iBeacon parameters
	 * @return the detected iBeacon
	 * @throws JSONException thrown on incorrect JSON
	 */
	public static DetectedIBeacon detectedIBeaconFromJSON(JSONObject json) throws JSONException {
		DetectedIBeacon ibeacon = new DetectedIBeacon();

		// The shared location and iBeacon fields are read first, so a missing key there throws
		// before the detection fields are read.
		loadJSONToIBeacon(ibeacon, json);

		// getInt and getLong throw JSONException when a key is missing or not numeric; there are
		// no defaults.
		int rssi = json.getInt(RSSI_JSON_KEY);
		int txPower = json.getInt(TX_POWER_JSON_KEY);
		long firstDetectionTime = json.getLong(FIRST_DETECTION_TIME_JSON_KEY);

		ibeacon.setRssi(rssi);
		ibeacon.setTxPower(txPower);
		ibeacon.setFirstDetectionTime(firstDetectionTime);

		return ibeacon;
	}

	/**
	 * Converts detected iBeacon to JSON.
	 *
	 * @param ibeacon the iBeacon
	 * @return JSON
	 * @throws JSONException thrown on incorrect JSON
	 */
	public static JSONObject detectedIBeaconToJSON(DetectedIBeacon ibeacon) throws JSONException {
		// Builds on iBeaconToJSON, so a detected beacon's JSON is a superset of a plain iBeacon's
		// and can be read back by either reader.
		JSONObject json = iBeaconToJSON(ibeacon);
		json.put(RSSI_JSON_KEY, ibeacon.getRssi());
		json.put(TX_POWER_JSON_KEY, ibeacon.getTxPower());
		json.put(FIRST_DETECTION_TIME_JSON_KEY, ibeacon.getFirstDetectionTime());
		return json;
	}

	/**
	 * Creates an iBeacon from JSON.
	 *
	 * @param json the JSON with iBeacon parameters
	 * @return the iBeacon
	 * @throws JSONException thrown on incorrect JSON
	 */
	public static IBeacon iBeaconFromJSON(JSONObject json) throws JSONException {
		IBeacon ibeacon = new IBeacon();
		loadJSONToIBeacon(ibeacon, json);
		return ibeacon;
	}

	/**
	 * Converts iBeacon to JSON.
	 *
	 * @param ibeacon the iBeacon
	 * @return JSON
	 * @throws JSONException thrown on incorrect JSON
	 */
	public static JSONObject iBeaconToJSON(IBeacon ibeacon) throws JSONException {
		// Location fields go in first; the iBeacon keys are then put into the same object and
		// would replace any location key with the same name.
		JSONObject json = MceLocationJson.locationToJSON(ibeacon);
		json.put(PROXIMITY_UUID_KEY, ibeacon.getProximityUUID());
		json.put(MAJOR_JSON_KEY, ibeacon.getMajor());
		json.put(MINOR_JSON_KEY, ibeacon.getMinor());
		return json;
	}

	/**
	 * Creates iBeacons from JSONArray.
	 *
	 * @param json JSONArray with iBeacons
	 * @return sets of iBeacons
	 * @throws JSONException thrown on incorrect JSON
	 */
	public static Set<DetectedIBeacon> iBeaconsFromJSONArray(JSONArray json) throws JSONException {
		// Duplicates are collapsed by the equality DetectedIBeacon defines, so the set can be
		// smaller than the array. An empty array gives an empty set.
		Set<DetectedIBeacon> result = new HashSet<DetectedIBeacon>();

		for (int i = 0; i < json.length(); i++) {
			// A single bad element throws and aborts the whole array; no partial set is returned.
			JSONObject ibeaconJson = json.getJSONObject(i);
			result.add(detectedIBeaconFromJSON(ibeaconJson));
		}
		return result;
	}

	/**
	 * Converts set of iBeacons to JSONArray.
	 *
	 * @param ibeacons set of iBeacons
	 * @return JSONArray with iBeacons definitions
	 * @throws JSONException thrown on incorrect JSON
	 */
	public static JSONArray iBeaconsSetToJSONArray(Set<DetectedIBeacon> ibeacons) throws JSONException {
		JSONArray json = new JSONArray();

		for (DetectedIBeacon ibeacon : ibeacons) {
			JSONObject ibeaconJson = detectedIBeaconToJSON(ibeacon);
			json.put(ibeaconJson);
		}
		return json;
	}

	/**
	 * Fills an existing iBeacon in place, so it serves both IBeacon and DetectedIBeacon. It throws
	 * if proximityUUID, major or minor is missing.
	 */
	public static void loadJSONToIBeacon(IBeacon ibeacon, JSONObject json) throws JSONException {
		MceLocationJson.loadFromJSON(ibeacon, json);

		String uuid = json.getString(PROXIMITY_UUID_KEY);
		int major = json.getInt(MAJOR_JSON_KEY);
		int minor = json.getInt(MINOR_JSON_KEY);

		ibeacon.setProximityUUID(uuid);
		ibeacon.setMajor(major);
		ibeacon.setMinor(minor);
	}
}
