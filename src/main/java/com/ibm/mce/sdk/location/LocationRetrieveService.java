/*
 * Gathers one device location per cycle and acts on it. startLocationUpdates checks whether a
 * cycle may start and schedules a LocationRetrieveJob. When the service starts, onStartCommand has
 * the shared LocationUpdateReceiver request single updates from each enabled provider in the
 * preference list. The receiver either sends the first fix from the most preferred enabled
 * provider at once, or waits one minute and sends the best fix it holds. updateLocation closes the
 * cycle: it broadcasts the fix, refreshes the reference area and geofence search, schedules the
 * next job and stops the service. The static fields serviceActive, locationUpdateReceiver and
 * nextActivationTime carry state between cycles.
 */
package com.ibm.mce.sdk.location;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.job.MceJobManager;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.Logger;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationRetrieveService extends Service {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Holds the best fix seen in a cycle together with its provider's position in the preference
	 * list, where a lower index is more preferred.
	 */
	public static class BestLocation {

		public Location location;
		public int providerIndex;

		public BestLocation(Location location, int providerIndex) {
			this.location = location;
			this.providerIndex = providerIndex;
		}

		/**
		 * Replaces the held fix only when the new one is non-null and its provider ranks strictly
		 * higher. With index 2 held, a fix at index 0 replaces it, while one at 2 or 3 is dropped.
		 * A holder built with Integer.MAX_VALUE is replaced by any fix from a listed provider.
		 */
		public void update(Location location, int providerIndex) {
			if (location != null) {
				if (providerIndex < this.providerIndex) {
					this.location = location;
					this.providerIndex = providerIndex;
				}
			}
		}

	}

	/**
	 * Listener for one location cycle. providerEnabled records which listed providers were on at
	 * registration, and it is also the lock shared by registration, callbacks and updateLocation.
	 */
	public static class LocationUpdateReceiver implements LocationListener {

		public android.location.LocationManager locationManager;
		public LocationRetrieveService service;
		public Context context;
		public JSONArray providerPreferences;
		public boolean[] providerEnabled;
		public BestLocation bestLocation;
		public Handler handler;
        public JobParameters jobParameters;
        public MceJobService jobService;
        public LocationRetrieveJob job;
        public String jobTag;

		public LocationUpdateReceiver(android.location.LocationManager locationManager, Context context) {
			this.locationManager = locationManager;
			this.context = context;
			this.providerPreferences = LocationPreferences.getProviderPreferences(context);
			// One flag per preference entry, so the indexes returned by getProviderIndex address
			// it directly.
			this.providerEnabled = new boolean[providerPreferences.length()];
			this.bestLocation = null;
			// This Handler runs the one-minute flush timers, which updateLocation cancels all at
			// once.
			this.handler = new Handler();
		}

		/**
		 * Returns the provider's position in the preference list, or -1 when it is absent. Entries
		 * that cannot be read as strings are skipped.
		 */
		public final int getProviderIndex(String provider) {
			int providerIndex = -1;

			for (int i = 0; i < this.providerPreferences.length(); i++) {
				try {
					if (this.providerPreferences.getString(i).equals(provider)) {
						providerIndex = i;
						break;
					}
				} catch (JSONException e) {
				}
			}
			return providerIndex;
		}

		/**
		 * Requests one update from every enabled provider the app holds permission for, and
		 * returns whether at least one request was made. The same result is reported to
		 * LocationAvailabilityTracker, with the reason not_enabled when it is false.
		 */
		public final synchronized boolean registerForLocationUpdates() {
			synchronized (this.providerEnabled) {
				Logger.v(TAG, this + " registerForLocationUpdates ");

				boolean sdkCanUseLocation = false;
				boolean sdkCanUseFineLocation = LocationRetrieveService.checkPermission(this.context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
				boolean sdkCanUseAccurateLocation = LocationRetrieveService.checkPermission(this.context, android.Manifest.permission.ACCESS_FINE_LOCATION);

				//Register
				for (int i = 0; i < this.providerPreferences.length(); i++) {
					try {
						String providerName = this.providerPreferences.getString(i);
						boolean oldProviderStatus = this.locationManager.isProviderEnabled(providerName);
						this.providerEnabled[i] = this.locationManager.isProviderEnabled(providerName);

						if (oldProviderStatus) {
							Logger.v(TAG, this + " registerForLocationUpdate " + providerName + " is enabled - registering to " + providerName);
							// GPS is registered only when ACCESS_FINE_LOCATION is granted.
							if (providerName.equals(android.location.LocationManager.GPS_PROVIDER)) {
								if (!sdkCanUseAccurateLocation) {
									Logger.v(TAG, this + " registerForLocationUpdate " + providerName + " is not registered - no permission");
								} else {
									sdkCanUseLocation = true;
									this.locationManager.requestSingleUpdate(providerName, this, null);
								}
							} else if (providerName.equals(android.location.LocationManager.NETWORK_PROVIDER)) {
								// The network provider is registered when either
								// ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION is granted.
								if (!sdkCanUseAccurateLocation && !sdkCanUseFineLocation) {
									Logger.v(TAG, this + " registerForLocationUpdate " + providerName + " is not registered - no permission");
								} else {
									sdkCanUseLocation = true;
									this.locationManager.requestSingleUpdate(providerName, this, null);
								}
							} else {
								// Any other listed provider is registered without a permission
								// check.
								sdkCanUseLocation = true;
								this.locationManager.requestSingleUpdate(providerName, this, null);
							}
						} else {
							Logger.v(TAG, this + " registerForLocationUpdate " + providerName + " is not enabled");
						}
					} catch (JSONException e) {
					}
				}

				//Update subsystem stats and return registration state
				LocationAvailabilityTracker.INSTANCE.updateAvailability(
						this.context,
						sdkCanUseLocation,
						sdkCanUseLocation ? null : "not_enabled");

				return sdkCanUseLocation;
			}
		}

		/**
		 * Starts a cycle. Both branches end in updateLocation: directly with null, or through the
		 * one-minute flush unless a callback ends the cycle first and cancels the timer.
		 */
		public synchronized void requestLocation() {
			//When no provider could be registered, report a null location
            if (!registerForLocationUpdates()) {
                updateLocation(null);
            } else {
                //Finish the cycle with the best location held when no callback arrives in time
                this.handler.postDelayed(new Runnable() {
                    public void run() {
                        LocationUpdateReceiver.flushBestLocation(LocationUpdateReceiver.this);
                    }
                }, 1 * 60 * 1000);
            }
        }

		@Override
		public synchronized void onLocationChanged(Location location) {

			synchronized (this.providerEnabled) {
				Logger.v(TAG, this + " on location changed: " + (location != null ? location : "null)"));

				// A null fix is also sent by onProviderDisabled once no listed provider is on. It
				// resets the holder to an empty entry ranked Integer.MAX_VALUE, so any later
				// listed fix wins, and it ends the cycle after one minute with whatever is held.
				if (location == null) {
                    Logger.v(TAG, "Null location found");
					//All providers report null --> wait for 1 min before use this bestLocation
					this.bestLocation = new BestLocation(null, Integer.MAX_VALUE);
					Logger.v(TAG, "Waiting 1 " + (1 == 1 ? "minutes" : "minutes")+ " to send location " + location);
					this.handler.postDelayed(new Runnable() {
						public void run() {
							LocationUpdateReceiver.flushBestLocation(LocationUpdateReceiver.this);
						}
					}, 1 * 60 * 1000);

				} else {
					int providerIndex = getProviderIndex(location.getProvider());

					Logger.v(TAG, "Pref index for " + location + " is " + providerIndex);

					if (providerIndex == -1) {
						//Unknown provider, ignore
						return;
					}

					// Once a fix is held, later fixes can only improve it, and the pending flush
					// ends the cycle.
					if (this.bestLocation != null) {
						this.bestLocation.update(location, providerIndex);
					} else {

						//Check for enabled location providers that have higher priority
						boolean newIsBestLocation = true;
						// Scans the providers ranked above this one. If any was on at
						// registration, its fix may still arrive, so this fix is kept and the
						// flush waits a minute. Example: with the list gps, network and both on, a
						// network fix (index 1) waits, while a gps fix (index 0) is sent at once.
						for (int i = providerIndex - 1; i >= 0; i--) {
							if (this.providerEnabled[i]) {
								newIsBestLocation = false;
								break;
							}
						}

						Logger.v(TAG, location + " is " + (newIsBestLocation ? "" : "not ") + "best result");
						this.bestLocation = new BestLocation(location, providerIndex);

						if (newIsBestLocation) {
							updateLocation(location);
						} else {
							Logger.v(TAG, "Waiting 1 " + (1 == 1 ? "minutes" : "minutes")+ " to send location " + location);
							this.handler.postDelayed(new Runnable() {
								public void run() {
									LocationUpdateReceiver.flushBestLocation(LocationUpdateReceiver.this);
								}
							}, 1 * 60 * 1000);
						}
					}
				}
			}
		}

		/**
		 * Ends the cycle with the held fix, or with null when nothing is held.
		 */
		public static void flushBestLocation(LocationUpdateReceiver locationTracker) {
			Location bestLocationValue = null;
			if (locationTracker.bestLocation !=null){
				bestLocationValue = locationTracker.bestLocation.location;
				Logger.v(TAG, "Flushing provider location tracker with " + bestLocationValue);
			} else {
				Logger.v(TAG, "Flushing provider location tracker not found");
			}
			locationTracker.updateLocation(bestLocationValue);
		}

		/**
		 * Stops updates and cancels every pending flush, so a cycle cannot end twice. It then sets
		 * the next earliest start, broadcasts the fix, keeps the reference area and geofence
		 * search current, schedules the next job and clears the shared state.
		 */
		public final void updateLocation(final Location location) {
			//Avoid any callback while updating location
			synchronized (this.providerEnabled) {
				//unregister the location listener - we have already selected the best location
				this.locationManager.removeUpdates(this);
				this.handler.removeCallbacksAndMessages(null);

				//Update global time interval
				Logger.v(TAG, "Updating location " + location);

				long locationUpdateInterval = LocationPreferences.getLocationResponsiveness(this.context);
				long currentTime = System.currentTimeMillis();
				// startLocationUpdates refuses to start before this time. For example, a
				// responsiveness of 300000 ms set at time T blocks starts until T + 300000.
				nextActivationTime = currentTime + locationUpdateInterval;
				Logger.d(TAG, "Next activation time was set to " + Iso8601.toPrintableString(new Date(nextActivationTime)) + " at " + Iso8601.toPrintableString(new Date(currentTime)));

				//Broadcast location update
				Bundle locationData = new Bundle();
				try {
					// A null fix is still converted and broadcast. If the conversion throws
					// JSONException, the broadcast is skipped.
					JSONObject intentLocationData = LocationUtil.locationToJSON(location);
					locationData.putString("com.ibm.mce.sdk.LOCATION", intentLocationData.toString());
					DeliveryChannel.broadcastFeedback(this.context, Constants.Feedback.BroadcastAction.LOCATION_UPDATE, locationData, null);
				} catch (JSONException jsonEx) {
					//location could not be converted to JSON
				}

				if (location != null) {
					//We have a location
					GeofenceStateManager.getInstance(this.context).normalize(location);

					//Check whether the location is still inside the current reference area
					final LocationPreferences.ReferenceArea currentRefArea = LocationPreferences.getCurrentRefArea(this.context);

					// A new reference area is needed when none is stored, when it has no centre,
					// or when the fix lies farther from its centre than its radius.
					if (currentRefArea == null || currentRefArea.getLocation() == null
							|| currentRefArea.getLocation().distanceTo(location) > currentRefArea.getRadius()
							) {
						Logger.v(TAG, "Reference area requires an update");

						// Resets the tracked locations state so the geofence search starts over
						// for the new area.
						LocationPreferences.setCurrentLocationsState(context, new LocationPreferences.LocationsState(context));

						//Get radius
						int radius = LocationPreferences.getRefAreaRadius(context);
						// fuzzLocation is given 5% of the radius, truncated to an int; a radius of
						// 1000 gives 50.
						Location fuzzyLocation = LocationUtil.fuzzLocation(location, (int)(radius*0.05));

						// The area keeps both the fuzzed and the real fix, and its last-sync time
						// is set to the epoch.
						final LocationPreferences.ReferenceArea area = new LocationPreferences.ReferenceArea(fuzzyLocation, location, radius, new Date(0L));

						//Save new reference area
						LocationPreferences.setCurrentRefArea(context, area);

						// Clearing the database and syncing run on a new thread, so the lock is
						// not held while they work. Failures are only logged.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									Logger.v(TAG, "Creating new reference area: " + area.getLocation() + ",  " + area.getRadius() + ", " + Iso8601.toString(area.getLastSynched()));
									LocationsDatabaseHelper gdbHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
									gdbHelper.clear();
									LocationManager.syncCurrentReferenceArea(context, area, location);
								} catch (Exception e) {
									Logger.e(TAG, "Failed to sync reference area", e);
								}
							}
						}).start();
					} else {
						// While the fix stays inside the current area, the area is re-synced in
						// the background once more than the sync interval has passed since its
						// last sync.
						if ((System.currentTimeMillis() - currentRefArea.getLastSynched().getTime()) > LocationPreferences.getSyncInterval(context)) {
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										Logger.v(TAG, "Synchronizing current reference area: " + currentRefArea.getLocation() + ",  " + currentRefArea.getRadius() + ", " + Iso8601.toString(currentRefArea.getLastSynched()));
										LocationManager.syncCurrentReferenceArea(context, currentRefArea, location);
									} catch (Exception e) {
										Logger.e(TAG, "Failed to synchronize ref area", e);
									}
								}
							}).start();
						}

						LocationPreferences.LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(this.context);
						// Geofences are searched again when there is no previous search or when
						// the fix has moved beyond the last search radius.
						if (currentLocationsState == null || currentLocationsState.getLastSearchLocation() == null
								|| Math.abs(location.distanceTo(currentLocationsState.getLastSearchLocation())) > currentLocationsState.getLastSearchRadius()
								) {
							Logger.v(TAG, "Searching for geofences...");
							LocationManager.registerNearbyLocations(this.context, location);
						}
					}
				}

				// The next cycle is scheduled only while locations stay enabled, and any running
				// job is reported finished first.
				if (LocationPreferences.isEnableLocations(this.context)) {
					long now = SystemClock.elapsedRealtime();

					Logger.d(TAG, "Next location update is scheduled at " + Iso8601.toPrintableString(new Date(System.currentTimeMillis())) + " to run after " + locationUpdateInterval);

					if (this.jobService != null) {
                        jobService.reportJobFinished(this.jobParameters, null, this.job, this.jobTag, true, -1);
                    }

					MceJobManager.scheduleOneTimeJobForLater(context, new LocationRetrieveJob(),null, locationUpdateInterval);
				} else {
					Logger.d(TAG, "Locations are disabled. Not scheduling next scan");
				}

				// Clearing the static state lets startLocationUpdates approve the next start, and
				// makes getLocationUpdateReceiver build a fresh receiver for it.
				serviceActive = false;
				locationUpdateReceiver = null;
				if (this.service != null) {
					this.service.stopSelf();
				}
			}
		}

		/**
		 * Marks a listed provider as off. When no listed provider remains on, it sends a null fix,
		 * which ends the cycle after one minute.
		 */
		@Override
		public void onProviderDisabled(String provider) {

			synchronized (this.providerEnabled) {
				int providerIndex = getProviderIndex(provider);

				//Ignore unknown or already disabled providers
				if (providerIndex < 0 || !this.providerEnabled[providerIndex]) {
					return;
				}

				Logger.v(TAG, this + " registerForLocationUpdates " + provider + " is disabled");

				this.providerEnabled[providerIndex] = false;
				boolean enabled = false;
				for (boolean aProviderEnabled : providerEnabled) {
					if (aProviderEnabled) {
						enabled = true;
						break;
					}
				}
				if (!enabled) {
					onLocationChanged((Location) null);
				}

			}
		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}
	}

	public static final String TAG = "@Location.@RetrieveService";

	/**
	 * True from an approved start until updateLocation or onDestroy clears it; while true, new
	 * starts are refused.
	 */
	public static boolean serviceActive = false;
	/**
	 * Receiver for the current cycle. It is created lazily and cleared when a cycle ends.
	 */
	public static LocationUpdateReceiver locationUpdateReceiver;
	/**
	 * Earliest wall-clock time for the next start; -1 means there is no limit.
	 */
	public static long nextActivationTime = -1L;

    /**
     * String constant used as the monitor for startLocationUpdates.
     */
    public static final String LOCK_NAME_STATIC = "com.ibm.mce.sdk.location.LocationRetrieveService";

    public static boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

	/**
	 * Builds the receiver with the application context on first use, and returns that same
	 * receiver until updateLocation clears it.
	 */
	public static LocationUpdateReceiver getLocationUpdateReceiver(Context context) {
		if (locationUpdateReceiver == null) {
			android.location.LocationManager locationManager = (android.location.LocationManager) context.getApplicationContext().getSystemService(LOCATION_SERVICE);
			locationUpdateReceiver = new LocationUpdateReceiver(locationManager, context.getApplicationContext());
		}

		return locationUpdateReceiver;
	}

	/**
	 * Approves a start only when locations are enabled, no cycle is active, and nextActivationTime
	 * has passed or is unset. It then marks the cycle active and schedules a LocationRetrieveJob
	 * to run now.
	 */
	public static void startLocationUpdates(Context context) {
		if (!LocationPreferences.isEnableLocations(context)) {
			Logger.d(TAG, "Locations are disabled");
			return;
		}

		synchronized (LOCK_NAME_STATIC) {
			Logger.v(TAG, "Location updates service start request");
			long now = System.currentTimeMillis();

			if ((nextActivationTime >= 0L && now < nextActivationTime) || serviceActive) {
				Logger.v(TAG,
						"Location service start request denied: " + serviceActive + " " + Iso8601.toPrintableString(new Date(now)) + " " + Iso8601.toPrintableString(new Date(nextActivationTime))
				);
				return;
			}

			Logger.v(TAG,
					"Location service start request approved: " + serviceActive + " " + Iso8601.toPrintableString(new Date(now)) + " " + Iso8601.toPrintableString(new Date(nextActivationTime))
			);

			serviceActive = true;

            MceJobManager.scheduleOneTimeJob(context, new LocationRetrieveJob(),null);
		}
	}


	/**
	 * Links the receiver to this service so updateLocation can stop it, then starts a cycle.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        LocationUpdateReceiver locUpdateReceiver = getLocationUpdateReceiver(getApplicationContext());
        locUpdateReceiver.service = this;
		Logger.v(TAG, "Location retrieval service started - starting location updates");
        locUpdateReceiver.requestLocation();
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Clears serviceActive even when the cycle never reached updateLocation.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.v(TAG, "Location update service destroyed");
		serviceActive = false;
	}

}
