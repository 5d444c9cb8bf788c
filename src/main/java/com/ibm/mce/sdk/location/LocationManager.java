package com.ibm.mce.sdk.location;

import android.content.Context;
import android.location.Location;

import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.beacons.IBeacon;
import com.ibm.mce.sdk.beacons.IBeaconsPreferences;
import com.ibm.mce.sdk.beacons.MceBluetoothScanner;
import com.ibm.mce.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import com.ibm.mce.sdk.location.cognitive.CognitiveLocationManager;
import com.ibm.mce.sdk.location.cognitive.CustomLocation;
import com.ibm.mce.sdk.location.cognitive.CustomRule;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;
import com.ibm.mce.sdk.util.HttpHelper;
import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.Logger;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ViewHelper;

/**
 * This class implements the functionality associated with retrieving nearby locations from
 * the server and setting geofences on the device
 *
 */
public class LocationManager {
	/**
	 * The tag used in log messages from this class
	 */
	public static final String TAG = "@Location.@Manager";
	
	/**
	 * Copyright string
	 */
	public final static String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of Example Corp\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "ֲ© Copyright Example Corp. 2016, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Class that grasps information about a search for locations in the database -
	 * the resulting cursor and the radius for which the search was done - in meters
	 *
	 */
	public static class LocationsSearchResult {
		public LocationsDatabaseHelper.LocationCursor searchResults;
		public int resultsRadius;
		
		/**
		 * Constructor.
		 * Initialize the search result fields
		 * @param cur
		 * @param radius
		 */
		public LocationsSearchResult(LocationsDatabaseHelper.LocationCursor cur, int radius)
		{
			this.searchResults = cur;
			this.resultsRadius = radius;
		}
		
		/**
		 * Return the results radius
		 * @return results search radius
		 */
		public int getResultsRadius()
		{
			return this.resultsRadius;
		}
		
		/**
		 * Return the results of the search operation
		 * @return the search results cursor
		 */
		public LocationsDatabaseHelper.LocationCursor getSearchResults()
		{
			return this.searchResults;
		}
	}

	/**
	 * Disable location support
	 * @param context
	 */
	public static void disableLocationSupport(Context context)
	{
		// If location support isn't enabled - do nothing...
		if (!LocationPreferences.isEnableLocations(context))
		{
			return;
		}
		
		Logger.d(TAG, "Disabling location support");
		// The sync task is cancelled first so it cannot run again and restore the state cleared
		// below.
		MceSdkTaskScheduler.cancel(context, LocationSyncTask.getInstance());
		LocationPreferences.setCurrentRefArea(context, null);
		LocationPreferences.setCurrentLocationsState(context, null);
		LocationPreferences.setEnableLocations(context, false);
		IBeaconsPreferences.setBluetoothScannerEnabled(context, false);
		// Geofences are deactivated last, after the stored state has been cleared.
		GeofenceStateManager.getInstance(context).deactivateAll();
	}
	
	/**
	 * 
	 * @param context
	 * @param loc
	 * @param radius
	 * @param lastSynched
	 * @return the JSONObject that is created for the location, current reference and last time the SDK synced
	 * @throws JSONException
	 */
	public static JSONObject generateLocationJson(Context context, Location loc, int radius, Date lastSynched) throws JSONException
	{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("longitude", loc.getLongitude());
		jsonObject.put("latitude", loc.getLatitude());
		jsonObject.put("radius", radius);
		jsonObject.put("lastSynced", Iso8601.toString(lastSynched));
		return jsonObject;
	}
	
	/**
	 * 
	 * @param context
	 * @return a list of all geofences monitored for the device
	 */
	public static List<LocationApi> getAllLocations(Context context)
	{
		LocationsDatabaseHelper db = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
		
		List<LocationApi> ret = new LinkedList<LocationApi>();
		LocationsDatabaseHelper.LocationCursor cur = db.getAllLocations();
		// The cursor is read before moveToNext is called, so it must already sit on its first row
		// when count is above zero.
		if (cur.getCount() > 0)
		{
			do
			{
				LocationApi loc = cur.getLocation();
				ret.add(loc);
			} while (cur.moveToNext());
		}
		
		// Active custom locations are appended after the stored geofences and iBeacons, from a
		// separate store.
		ret.addAll(CognitiveLocationManager.getActiveCustomLocations(context));
		
		return ret;
	}

	/**
	 * Retrieve the location with the given locationID
	 * @param context
	 * @param locationID
	 * @return the MceLocation matching the given locationID, or <code>null</code> if not found
	 */
	public static MceLocation getLocation(Context context, String locationID)
	{
		LocationsDatabaseHelper db = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
		LocationsDatabaseHelper.LocationCursor cur = db.getLocation(locationID);
		// Only the first matching row is returned when there is more than one.
		return((cur.getCount() > 0) ? cur.getLocation() : null);
	}

	/**
	 * retrieve locations with the given locationIDs
	 * @param context
	 * @param locationIDs
	 * @return a list of MCE Locations
	 */
	public static List<LocationApi> getLocations(Context context, Set<String> locationIDs)
	{
		List<LocationApi> ret = new LinkedList<LocationApi>();
		
		Set<String> mceLocations = new HashSet<String>();
		List<String> customLocations = new LinkedList<String>();
		
		// A null locationIDs set throws here. An empty set returns an empty list without touching
		// either database.
		for (String locationID : locationIDs)
		{
			// Custom location ids carry a "custom_" prefix of 7 characters. The prefix is stripped
			// before lookup in the cognitive database, so "custom_42" is looked up as "42".
			if (locationID.startsWith("custom_"))
			{
				customLocations.add(locationID.substring(7));
			}
			else
			{
				mceLocations.add(locationID);
			}
		}
		
		if (!mceLocations.isEmpty())
		{
			LocationsDatabaseHelper db = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
			LocationsDatabaseHelper.LocationCursor cur = db.getLocations(mceLocations);
			if (cur.getCount() > 0)
			{
				do
				{
					LocationApi loc = cur.getLocation();
					ret.add(loc);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		
		if (!customLocations.isEmpty())
		{
			CognitiveLocationDatabaseHelper db = CognitiveLocationDatabaseHelper.getInstance(context);
			for (CustomLocation customLocation : db.getCustomLocationAccess().getInstances(customLocations))
			{
				ret.add(customLocation);
			}
		}
		
		return ret;
	}

	/**
	 * Creates a location from its JSON representation
	 * @return the location, or <code>null</code> if the type is not supported
	 */
	public static LocationApi locationFromJson(Context context, JSONObject location) throws JSONException {
		String locationId = location.getString("locationId");
		String type = location.getString("type");
		// A missing dwellTime and an explicit 0 both fall back to the configured default.
		int dwellTime = location.optInt("dwellTime", LocationPreferences.getDefaultDwellTime(context));
		if (dwellTime == 0) 
			dwellTime = LocationPreferences.getDefaultDwellTime(context);
			
		if ("geofence".equals(type)) {
			float longitude = (float) location.getDouble("longitude");
			float latitude = (float) location.getDouble("latitude");
			int geofenceRadius = location.getInt("radius");
			return new MceGeofence(locationId, latitude, longitude, geofenceRadius, dwellTime);
		}
		else if ("ibeacon".equals(type)) {
			float longitude = (float) location.getDouble("longitude");
			float latitude = (float) location.getDouble("latitude");
			String uuid = location.getString("uuid");
			int major = location.getInt("major");
			int minor = location.getInt("minor");
			return new IBeacon(locationId, uuid, major, minor, latitude, longitude, dwellTime);
		}
		else if ("custom".equals(type))
		{	
			// Custom locations need radius and rules. A rule missing any of name, operation,
			// threshold or delta throws, which aborts the whole sync.
			int radius = location.getInt("radius");
			
			JSONArray jsonRules = location.getJSONArray("rules");
			List<CustomRule> rules = new LinkedList<CustomRule>();
			for (int i=0; i<jsonRules.length(); i++)
			{
				JSONObject jsonRule = jsonRules.getJSONObject(i);
				String parameter = jsonRule.getString("name");
				String operator = jsonRule.getString("operation");
				double value = jsonRule.getDouble("threshold");
				double delta = jsonRule.getDouble("delta");
				
				CustomRule customRule = new CustomRule(locationId, parameter, value, operator, delta);
				rules.add(customRule);
			}
			
			return new CustomLocation(locationId, radius, dwellTime, null, rules);
		}
		else {
			return null;
		}
	}
	
	/**
	 *  Retrieve relevant locations from local db 
	 */
	public static LocationsSearchResult getRelevantLocations(Context context, Location location) {
		int locationsSearchRadius = LocationPreferences.getLocationsSearchRadius(context);
		int minResults = LocationPreferences.getMinLocationsPerSearch(context);
		int maxResults = LocationPreferences.getMaxLocationsPerSearch(context);
		
		LocationsDatabaseHelper db = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
		
		// The reference area must already be stored, since its radius is read here without a null
		// check and serves as the cap for every probe.
		int absMaxRadius = LocationPreferences.getCurrentRefArea(context).getRadius();
		int loRadius = 0;
		int hiRadius = -1;
		int searchRadius = locationsSearchRadius;
		LocationsDatabaseHelper.LocationCursor cur = null;
		
		Logger.v(TAG, "Starting search for  " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + searchRadius);
		
		do
		{
			// Each pass doubles the radius until it reaches the minimum result count, then bisects
			// between loRadius and hiRadius. With a start of 1000 and a cap of 10000 the sequence
			// is 1000, 2000, 4000, 8000, 10000; if 8000 gives too many, the next probe is 6000. A
			// searchRadius of -1 ends the loop.
			if (cur != null)
			{
				cur.close();
			}
			cur = db.findLocations(LocationUtil.getLocationBounds((float)location.getLatitude(), (float)location.getLongitude(), searchRadius));
			int currSearchResultsCount = cur.getCount();
			
			Logger.v(TAG, "Search iter: " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + searchRadius + " and got " + currSearchResultsCount + " results");
			
			if (currSearchResultsCount < minResults)
			{
				// Too few results even at the reference area radius, so a larger radius cannot
				// help and the search stops.
				if (searchRadius == absMaxRadius)
				{
					// We've set the search radius to maximum
					searchRadius = -1;
				}
				else if (hiRadius == -1)
				{
					loRadius = searchRadius;
					searchRadius = searchRadius * 2;
					if (searchRadius > absMaxRadius)
					{
						searchRadius = absMaxRadius;
					}
				}
				else
				{
					loRadius = searchRadius;
					// Once the window is narrower than 2 meters, integer bisection cannot produce
					// a new radius, so the search stops rather than repeating the same radius
					// forever.
					if ((hiRadius - loRadius) < 2)
					{
						searchRadius = -1;
					}
					else
					{
						searchRadius = loRadius + ((hiRadius - loRadius) / 2);
					}
				}
			}
			else if (currSearchResultsCount <= maxResults)
			{
				Logger.v(TAG, "Searched " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + searchRadius + " and got " + currSearchResultsCount + " results");
				return new LocationsSearchResult(cur, searchRadius);
			}
			else
			{
				// Too many results: this radius becomes the upper bound and the next probe is
				// halfway back toward loRadius, rounding toward hiRadius.
				hiRadius = searchRadius;
				if ((hiRadius - loRadius) < 2)
				{
					searchRadius = -1;
				}
				else
				{
					searchRadius = hiRadius - ((hiRadius - loRadius) / 2);
				}
			}
		}
		while(searchRadius != -1);
		
		// When the loop ends without a count in range, the caller gets the cursor from the last
		// probe. The reported radius is always the reference area radius, whatever radius that
		// last probe used.
		absMaxRadius = LocationPreferences.getCurrentRefArea(context).getRadius();
		Logger.v(TAG, "Search radius got to -1. Returning search results with radius " + absMaxRadius);
		
		return new LocationsSearchResult(cur, absMaxRadius);
	}
	
	/**
	 * Create a string that represents the given Location object, for debugging purposes
	 * @param loc
	 * @return A string that can be used to debug the Location instance
	 */
	public static String createDebugString(Location loc)
	{
		StringBuilder b = ViewHelper.newStringBuilder("lat = ");
		
		b.append(loc.getLatitude());
		b.append(" lng = ").append(loc.getLongitude());
		b.append(" provider = ").append(loc.getProvider());
		b.append(" accuracy = ").append(loc.getAccuracy());
		return b.toString();
	}
		
	/**
	 * Syncs the locations of the given reference area with the server and stores them.
	 * If there is a previous search location the locations state is updated.
	 * If not, nearby locations are registered using the reference area location and location updates are started.
	 * @param context
	 * @param refArea
	 * @param location
	 * @throws Exception
	 */
	public static void syncCurrentReferenceArea(Context context, LocationPreferences.ReferenceArea refArea, Location location) throws Exception {
		// first get the registration details and if not available exit
		RegistrationDetails regDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		
		if ((regDetails.getChannelId() == null) || (regDetails.getUserId() == null)) {
			Logger.i(TAG, "Device not registered - not getting geofences");
			throw new Exception("Not Registered");
		}
		
		// Create the location JSON object
		
		JSONObject postData = generateLocationJson(context, refArea.getLocation(), refArea.getRadius(), refArea.getLastSynched());
		Logger.v(TAG, "Sending the following location json: " + postData.toString());
		
		// Call the service
		String serverUrl = LocationPreferences.URL.get(context);
		Logger.v(TAG, "Locations sync using url: " + serverUrl + " and payload: " + postData);
		HttpHelper.Response response = HttpHelper.postJson(serverUrl, postData.toString());
		
		// Server responded with code different from SUCCESS
		if ((response.getHttpResponseCode() != 200) && (response.getHttpResponseCode() != 202) && (response.getHttpResponseCode() != 204) && !(response.getResponseMessage()).equalsIgnoreCase("SUCCESS")) {
			throw new Exception("Server call failed " + response.getHttpResponseCode() + ", " + response.getResponseMessage() + " , " + response.getHttpResponseMessage());
		}
		
		// Now we have the locations JSON from the server - extract the JSON objects and put them in the database
		List<LocationApi> locations = new LinkedList<LocationApi>();
		
		String responseString = response.getResponseMessage();
		JSONObject jsonResponse = new JSONObject(responseString);
		
		// check if the last synched we got previously is not equal to the last synched in the response
		String lastModifiedString = jsonResponse.getString("lastSynced");
		Date lastModified = Iso8601.toDate(lastModifiedString);
		
		Logger.d(TAG, "Checking for cached data: " + refArea.getLastSynched() + ", " + lastModified + " (" + lastModifiedString + ")");
		// The server's lastSynced matches the one already stored, so nothing changed. The method
		// returns before touching the database, the locations state or the stored reference area.
		if ((refArea.getLastSynched() != null) && (refArea.getLastSynched().getTime() == lastModified.getTime())) {
			Logger.d(TAG, "Got cached location results. Aborting...");
			return;
		}
		
		LocationsDatabaseHelper db = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
		
		// Deletions are applied before the new locations are inserted, so an id that appears in
		// both lists ends up present.
		JSONArray deletedLocations = jsonResponse.optJSONArray("deletedLocationIds");
		if (deletedLocations != null) {
			Logger.d(TAG, "Deleting locations: " + deletedLocations);
			for (int i = 0 ; i < deletedLocations.length() ; i++) {
				db.deleteLocationById( deletedLocations.getString(i));
			}
		}
		
		JSONArray jsonLocations = jsonResponse.getJSONArray("locations");
		for (int iLoc = 0 ; iLoc < jsonLocations.length() ; iLoc++) {
			JSONObject locJSON = jsonLocations.getJSONObject(iLoc);
			LocationApi loc = locationFromJson(context, locJSON);
			
			// Unknown location types come back as null from locationFromJson and are skipped
			// instead of failing the whole sync.
			if (loc == null) {
				continue;
			}
			
			if (loc instanceof MceGeofence) {
				MceGeofence geofence = (MceGeofence) loc;
				db.addGeofence(geofence, LocationUtil.getLocationBounds((float) geofence.getLatitude(), (float) geofence.getLongitude(), geofence.getRadius()));					
				loc = geofence;
			}
			else if (loc instanceof IBeacon) {
				IBeacon ibeacon = (IBeacon) loc;
				db.addIBeacon(ibeacon, LocationUtil.getLocationBounds((float) ibeacon.getLatitude(), (float) ibeacon.getLongitude(), ibeacon.getRadius()));
				loc = ibeacon;
			}
			else {
				// Custom locations are stored separately and are not added to the updated locations
				if (loc instanceof CustomLocation) {
					CustomLocation customLocation = (CustomLocation) loc;
					CognitiveLocationDatabaseHelper cdb = CognitiveLocationDatabaseHelper.getInstance(context);
					cdb.getCustomLocationAccess().add(customLocation);
				}
				continue;
			}

			locations.add(loc);
		}
		
		// This updates only the in-memory reference area. It is persisted at the end of the
		// method, after the locations state, so a failure in between leaves the old lastSynced
		// stored and the next sync fetches again.
		refArea.setLastSynched(lastModified);

		Logger.d(TAG, "Locations received " + jsonResponse +  " - new last synched: " + lastModifiedString );
		
		// update the current LocationsState - as a result it is normal that geofences will be set
		synchronized(GeofencesManager.GEOFENCE_OPERATIONS_SYNC)
		{
			LocationPreferences.LocationsState locsState = LocationPreferences.getCurrentLocationsState(context);
			if (locsState.getLastSearchLocation() != null)
			{
				Logger.v(TAG, "Location updates are operational");

				// We have a last search location - update the locations state as needed...
				List<LocationApi> active = new LinkedList<LocationApi>();
				// Custom locations are rechecked against the current device location. Only those
				// with a place id count as active.
				for (CustomLocation location2 : CognitiveLocationManager.reportDeviceLocation(context, location))
				{
					if (location2.getPlaceId() != null)
					{
						active.add(location2);
					}
				}
				
				// A stored search is rerun only when geofences or iBeacons changed. With no such
				// changes, the stored search result is replaced only if some custom location is
				// active.
				if (!locations.isEmpty())
				{
					locsState.setUpdatedLocations(locations);
					
					LocationsSearchResult res = findLocations(locsState.getLastSearchLocation(), locsState.getLastSearchRadius(), db);
					
					if (res.getSearchResults().getCount() > 0)
					{
						do
						{
							active.add(res.getSearchResults().getLocation());
						} while (res.getSearchResults().moveToNext());
					}
				}

				// An empty list keeps the previous state, so it is not overwritten with nothing.
				if (!active.isEmpty())
				{
					Logger.v(TAG, "[qamark] Relevant locations for " + locsState.getLastSearchLocation() + " are: " + active);
					locsState.updateSearch(locsState.getLastSearchLocation(), locsState.getLastSearchRadius(), active);
					LocationPreferences.setCurrentLocationsState(context, locsState);
				}
				
				// now that we updated the locations state it is time to call ensureGeofenceOperations and set any missing geofence.
				GeofencesManager.getInstance(context).ensureGeofenceOperations();
			}
			else
			{
				Logger.v(TAG, "Updating current geofences with new location");
				// No previous search location - register nearby locations using the reference area location and start location updates
				registerNearbyLocations(context, refArea.getRealLocation());
				LocationRetrieveService.startLocationUpdates(context);
			}
		}
		
		// The reference area is stored only after the locations state was updated
		LocationPreferences.setCurrentRefArea(context, refArea);
	}
	
	/**
	 * Enable location support and start the repeating locations sync task
	 * @param context
	 */
	public static void enableLocationSupport(Context context) {
		// if already enabled - only restart the sync task
		if (LocationPreferences.isEnableLocations(context))
		{
			Logger.d(TAG, "Re-Enabling location support");
		} else {
			Logger.d(TAG, "Enabling location support");
			LocationPreferences.setEnableLocations(context, true);
		}
		// The repeating sync task is started on every call, including re-enabling, so it is
		// restarted even if already scheduled.
		MceSdkTaskScheduler.startRepeatingTask(context, LocationSyncTask.getInstance(), null, true);
	}
	
	/**
	 * Perform the search for locations around the given location within the given radius
	 * @param lastKnownLocation
	 * @param lastSearchRadius
	 * @param db
	 * @return the result cursor
	 */
	public static LocationsSearchResult findLocations(Location lastKnownLocation, int lastSearchRadius, LocationsDatabaseHelper db) {
		// The search is done once with the given radius, with no widening or narrowing, and that
		// same radius is returned.
		int radius = lastSearchRadius;
	
		LocationsDatabaseHelper.LocationCursor cur = db.findLocations(
				LocationUtil.getLocationBounds((float)lastKnownLocation.getLatitude(), (float)lastKnownLocation.getLongitude(), radius));
		
		return new LocationsSearchResult(cur, radius);
	}
	
	/**
	 * Perform location updates search and register geofences in the retrieved locations
	 * @param context
	 * @param location
	 * @return the search radius in which the retrieved locations reside
	 */
	public static int registerNearbyLocations(Context context, Location location) {
		int retSearchRadius = 0;
		
		// Calls to registerNearbyLocations synchronize on GEOFENCE_OPERATIONS_SYNC to synchronize database updates
		synchronized(GeofencesManager.GEOFENCE_OPERATIONS_SYNC) {
			if (location == null)
			{
				Logger.e(TAG, "registerNearbyLocations received a null location");
				// A null location yields a radius of 0 and leaves the stored state and geofences
				// untouched.
				return retSearchRadius;
			}
			
			Logger.v(TAG, "registerNearbyLocations: was called with location: " + createDebugString(location));
			
			// Set the current search location
			LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
			LocationsSearchResult res = getRelevantLocations(context, location);
			
			LocationsDatabaseHelper.LocationCursor cur = res.getSearchResults();
			
			List<LocationApi> relevant = new LinkedList<LocationApi>();
			if (cur.getCount() > 0)
			{
				do
				{
					relevant.add(cur.getLocation());
				} while (cur.moveToNext());
			}
			cur.close();
			
			List<CustomLocation> active = CognitiveLocationManager.reportDeviceLocation(context, location);
			for (CustomLocation location2 : active)
			{
				if (location2.getPlaceId() != null)
				{
					relevant.add(location2);
				}
			}
			
			Logger.v(TAG, "[qamark] Relevant locations for " + location + " are: " + relevant + ". search radius is " + res.getResultsRadius());
			locationsState.updateSearch(location, res.getResultsRadius(), relevant);
			LocationPreferences.setCurrentLocationsState(context, locationsState);
			retSearchRadius = res.getResultsRadius();
	
			// The Bluetooth scanner follows the tracked beacons: it is turned off when none are
			// tracked and turned on when some are.
			if (locationsState.getTrackedBeaconsIds().isEmpty() && IBeaconsPreferences.isBluetoothScannerEnabled(context))
			{
				Logger.v(TAG, "No iBeacons in relevant locations. Disabling bluetooth scanner");
				IBeaconsPreferences.setBluetoothScannerEnabled(context, false);
			}
			else if (!locationsState.getTrackedBeaconsIds().isEmpty())
			{
				if (!IBeaconsPreferences.isBluetoothScannerEnabled(context))
				{
					Logger.v(TAG, "Found iBeacons in relevant locations. Enabling bluetooth scanner");
					IBeaconsPreferences.setBluetoothScannerEnabled(context, true);
					// The flag is read back after setting it, and the scanner starts only if the
					// setting actually took effect.
					if (IBeaconsPreferences.isBluetoothScannerEnabled(context))
					{
						MceBluetoothScanner.startBluetoothScanner(context);
					}
				}
			}
			
			// Called after the new locations state is saved, so geofences are set from the updated
			// state.
			GeofencesManager.getInstance(context).ensureGeofenceOperations();
		}
		
		return(retSearchRadius);
	}
}
