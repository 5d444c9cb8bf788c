package com.ibm.mce.sdk.api;

import com.ibm.mce.sdk.location.LocationPreferences;
import com.ibm.mce.sdk.util.Logger;

import org.json.JSONArray;

/**
 * Plain mutable holder for SDK settings. Public fields can be assigned directly, which bypasses
 * the lower bounds applied by the setters.
 */
public final class MceSdkConfiguration{

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n"
            + "\u05B2\u00A9 Copyright Example Vendor 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Lower-case constant names are kept as they are; toString prints them as "gcm" or "fcm".
     */
    public enum MessagingService{
        gcm,
        fcm
    }

    /**
     * Groups the geofence sync settings and the iBeacon settings; each instance creates its own
     * sub-configurations.
     */
    public static final class LocationConfiguration{

        /**
         * All scan durations and intervals are in seconds. The setters clamp to at least 1, so
         * zero or negative input becomes 1.
         */
        public static final class IBeaconConfiguration{

            /**
             * The UUID for registered iBeacons.
             * @see #getUuid()
             * @see #setUuid(String)
             */
            public String uuid = null;

            /**
             * The number of seconds to scan for beacons in the foreground before pausing scans.
             * @see #getBeaconForegroundScanDuration()
             * @see #setBeaconForegroundScanDuration(int)
             */
            public int beaconForegroundScanDuration = 5;

            /**
             * The number of seconds the SDK should wait before starting a new scan of ranges iBeacons
             * (while the device is in foreground).
             * @see #getBeaconForegroundScanInterval()
             * @see #setBeaconForegroundScanInterval(int)
             */
            public int beaconForegroundScanInterval = 30;

            /**
             * The number of seconds to scan for beacons in the background before pausing scans.
             * @see #getBeaconBackgroundScanDuration()
             * @see #setBeaconBackgroundScanDuration(int)
             */
            public int beaconBackgroundScanDuration = 30;

            /**
             * The number of seconds the SDK should wait before starting a new scan of ranges iBeacons
             * (while the device is in background).
             * @see #getBeaconBackgroundScanInterval()
             * @see #setBeaconBackgroundScanInterval(int)
             */
            public int beaconBackgroundScanInterval = 300;

            /**
             * Get the background iBeacons scan duration.
             * @see #getBeaconBackgroundScanInterval()
             * @see #setBeaconBackgroundScanDuration(int)
             */
            public int getBeaconBackgroundScanDuration(){
                return beaconBackgroundScanDuration;
            }

            /**
             * Get the background iBeacons scan interval.
             * @see #getBeaconBackgroundScanDuration()
             * @see #setBeaconBackgroundScanInterval(int)
             */
            public int getBeaconBackgroundScanInterval(){
                return beaconBackgroundScanInterval;
            }

            /**
             * Get the foreground iBeacons scan duration.
             * @see #getBeaconForegroundScanInterval()
             * @see #setBeaconForegroundScanDuration(int)
             */
            public int getBeaconForegroundScanDuration(){
                return beaconForegroundScanDuration;
            }

            /**
             * Get the foreground iBeacons scan interval.
             * @see #getBeaconForegroundScanDuration()
             * @see #setBeaconForegroundScanInterval(int)
             */
            public int getBeaconForegroundScanInterval(){
                return beaconForegroundScanInterval;
            }

            /**
             * Get the iBeacons discovery UUID.
             * @see #setUuid(String)
             */
            public String getUuid(){
                return uuid;
            }

            /**
             * Set the background iBeacons scan duration, expressed in seconds (at least 1). The default is 30 seconds.
             * @see #getBeaconBackgroundScanDuration()
             * @see #setBeaconBackgroundScanInterval(int)
             */
            public void setBeaconBackgroundScanDuration(final int duration){
                // Math.max clamps the value: 0 or -5 are stored as 1, and 45 stays 45.
                this.beaconBackgroundScanDuration = Math.max(1, duration);
            }

            /**
             * Set the background iBeacons scan interval, expressed in seconds (at least 1). The default is 300 seconds.
             * @see #getBeaconBackgroundScanInterval()
             * @see #setBeaconBackgroundScanDuration(int)
             */
            public void setBeaconBackgroundScanInterval(final int interval){
                this.beaconBackgroundScanInterval = Math.max(1, interval);
            }

            /**
             * Set the foreground iBeacons scan duration, expressed in seconds (at least 1). The default is 5 seconds.
             * @see #getBeaconForegroundScanDuration()
             * @see #setBeaconForegroundScanInterval(int) 
             */
            public void setBeaconForegroundScanDuration(final int duration){
                // The same clamp applies here, so the foreground duration is never below 1 second
                // when set through the setter.
                this.beaconForegroundScanDuration = Math.max(1, duration);
            }

            /**
             * Set the foreground iBeacons scan interval, expressed in seconds (at least 1).
             * The default is 30 seconds.
             * @see #getBeaconForegroundScanInterval()
             * @see #setBeaconForegroundScanDuration(int) 
             */
            public void setBeaconForegroundScanInterval(final int interval){
                this.beaconForegroundScanInterval = Math.max(1, interval);
            }

            /**
             * Set the iBeacons discovery UUID, expressed as a String.
             * The default is a <code>null</code> UUID.
             * @see #getUuid() 
             */
            public void setUuid(final String uuid){
                // Null is accepted and is the default; no format check is made on the string.
                this.uuid = uuid;
            }

            /**
             * The uuid is printed between quotes, so a null value shows as 'null'.
             */
            @Override
            public String toString(){
                StringBuilder builder = new StringBuilder();
                builder.append("IBeaconConfiguration");
                builder.append("{uuid='").append(uuid).append('\'');
                builder.append(", beaconForegroundScanDuration=").append(beaconForegroundScanDuration);
                builder.append(", beaconForegroundScanInterval=").append(beaconForegroundScanInterval);
                builder.append(", beaconBackgroundScanDuration=").append(beaconBackgroundScanDuration);
                builder.append(", beaconBackgroundScanInterval=").append(beaconBackgroundScanInterval);
                builder.append('}');

                return builder.toString();
            }
        }
        /**
         * Holds the geofence sync settings. Intervals are in seconds and radii in meters; the
         * *InMillis getters convert the intervals.
         */
        public static final class SyncConfiguration{

            /**
             * The interval, expressed in seconds, at which the SDK instance attempts to upload the current
             * device's location to the server.
             * <br><br>This attribute is defaulted to <code>900</code> (15 minutes).
             * @see #getSyncInterval()
             * @see #setSyncInterval(int)
             * @see #getSyncIntervalInMillis()
             */
            public int syncInterval = 900;

            /**
             * The radius, expressed in meters, within which user's location and nearby locations are
             * considered identical.
             * <br><br>This attribute is defaulted to <code>100000</code> (100 km).
             * @see #getSyncRadius()
             * @see #setSyncRadius(int)
             */
            public int syncRadius = 100000;

            /**
             * The radius, expressed in meters, within which nearby locations are searched when a location
             * update occurs.
             * <br><br>This attribute is defaulted to <code>2000</code> (2 km or 1.2 miles).
             * @see #getLocationSearchRadius()
             * @see #setLocationSearchRadius(int)
             */
            public int locationSearchRadius = 2000;

            /**
             * The interval, expressed in seconds, between two tries to sort the list of currently
             * monitored locations and use the closest ones as system location geofences.
             * <br><br>This attribute is defaulted to <code>300</code> (5 minutes).
             * @see #getLocationResponsiveness()
             * @see #setLocationResponsiveness(int)
             * @see #getLocationResponsivenessInMillis()
             */
            public int locationResponsiveness = 300;

            /**
             * The minimum number of local geofences to monitor.
             * <br><br>This attribute is defaulted to <code>1</code>.
             * @see #getMinLocationsForSearch()
             * @see #setMinLocationsForSearch(int)
             */
            public int minLocationsForSearch = 1;

            /**
             * The maximum number of closest local geofences to monitor.
             * <br><br>This attribute is defaulted to <code>10</code>.
             * @see #getMaxLocationsForSearch()
             * @see #setMaxLocationsForSearch(int)
             */
            public int maxLocationsForSearch = 10;

            /**
             * The location providers to use to get location data.
             * <br><br>This attribute is defaulted to <code>LocationPreferences.DEFAULT_PROVIDER_PREFERENCES</code>.
             * @see #getProviderPreferences()
             * @see #setProviderPreferences(org.json.JSONArray)
             */
            public JSONArray providerPreferences = LocationPreferences.DEFAULT_PROVIDER_PREFERENCES;

            /**
             * Get the interval, expressed in seconds, between tries to sort the list of currently monitored
             * locations and use the closest ones as system location geofences.
             * <br><br>This attribute is defaulted to <code>300</code> (5 minutes).
             * @see #setLocationResponsiveness(int)
             * @see #getLocationResponsivenessInMillis()
             */
            public int getLocationResponsiveness(){
                return locationResponsiveness;
            }

            /**
             * Get the interval, expressed in milliseconds, between tries to sort the list of currently
             * monitored locations and use the closest ones as system location geofences.
             * <br><br>This attribute is defaulted to <code>300000</code> (5 minutes).
             * @see #getLocationResponsiveness()
             * @see #setLocationResponsiveness(int)
             */
            public long getLocationResponsivenessInMillis(){
                // The 1000L literal makes the multiplication long, so large second values do not
                // overflow int. For example, 300 s gives 300000 ms.
                return locationResponsiveness *1000L;
            }

            /**
             * Get the radius, expressed in meters, within which nearby locations are searched when a
             * location update occurs.
             * <br><br>This attribute is defaulted to <code>2000</code> (2 km or 1.2 miles).
             * @see #setLocationSearchRadius(int)
             */
            public int getLocationSearchRadius(){
                return locationSearchRadius;
            }

            /**
             * Get the maximum number of closest local geofences to monitor.
             * <br><br>This attribute is defaulted to <code>10</code>.
             * @see #setMaxLocationsForSearch(int)
             */
            public int getMaxLocationsForSearch(){
                return maxLocationsForSearch;
            }

            /**
             * Get the minimum number of local geofences to monitor.
             * <br><br>This attribute is defaulted to <code>1</code>.
             * @see #setMinLocationsForSearch(int)
             */
            public int getMinLocationsForSearch(){
                return minLocationsForSearch;
            }

            /**
             * Get the location providers to use to get location data.
             * <br><br>This attribute is defaulted to <code>LocationPreferences.DEFAULT_PROVIDER_PREFERENCES</code>.
             * @see #setProviderPreferences(org.json.JSONArray)
             */
            public JSONArray getProviderPreferences(){
                return providerPreferences;
            }

            /**
             * Get the interval, expressed in seconds, at which the SDK instance should attempt to
             * upload the current device's location to the server.
             * <br><br>This attribute is defaulted to <code>900</code> (15 minutes).
             * @see #setSyncInterval(int)
             * @see #getSyncIntervalInMillis()
             */
            public int getSyncInterval(){
                return syncInterval;
            }

            /**
             * Get the interval, expressed in milliseconds, at which the SDK instance should attempt to
             * upload the current device's location to the server.
             * <br><br>This attribute is defaulted to <code>900000</code> (15 minutes).
             * @see #getSyncInterval()
             * @see #setSyncInterval(int)
             */
            public long getSyncIntervalInMillis(){
                // This is a long multiplication, so the default 900 gives 900000 ms (15 minutes).
                return syncInterval *1000L;
            }

            /**
             * Get the radius, expressed in meters, within which user's location and nearby locations are
             * considered identical.
             * <br><br>This attribute is defaulted to <code>100000</code> (100 km).
             * @see #setSyncRadius(int)
             */
            public int getSyncRadius(){
                return syncRadius;
            }

            /**
             * Set the interval, expressed in seconds (at least 1), between tries to sort the list of currently
             * monitored locations and use the closest ones as system location geofences.
             * <br><br>This attribute is defaulted to <code>300</code> (5 minutes).
             * @see #getLocationResponsiveness()
             * @see #getLocationResponsivenessInMillis()
             */
            public void setLocationResponsiveness(final int responsiveness){
                this.locationResponsiveness = Math.max(1, responsiveness);
            }

            /**
             * Set the radius, expressed in meters (at least 1), within which nearby locations are searched when a
             * location update occurs.
             * <br><br>This attribute is defaulted to <code>2000</code> (2 km or 1.2 miles).
             * @see #getLocationSearchRadius()
             */
            public void setLocationSearchRadius(final int radius){
                this.locationSearchRadius = Math.max(1, radius);
            }

            /**
             * Set the maximum number (at least 1) of closest local geofences to monitor.
             * <br><br>This attribute is defaulted to <code>10</code>.
             * @see #getMaxLocationsForSearch()
             */
            public void setMaxLocationsForSearch(final int max){
                // Only a floor of 1 is enforced; nothing here keeps max at or above
                // minLocationsForSearch.
                this.maxLocationsForSearch = Math.max(1, max);
            }

            /**
             * Set the minimum number (at least 1) of local geofences to monitor.
             * <br><br>This attribute is defaulted to <code>1</code>.
             * @see #getMinLocationsForSearch()
             */
            public void setMinLocationsForSearch(final int min){
                // The lower bound is 1, so a minimum of 0 geofences can never be set through this
                // setter.
                this.minLocationsForSearch = Math.max(1, min);
            }

            /**
             * Set the location providers to use to get location data.
             * <br><br>These location providers must be passed as an array in a {@link org.json.JSONArray} object in order of rank/preference.
             * <br><br>This attribute is defaulted to <code>LocationPreferences.DEFAULT_PROVIDER_PREFERENCES</code>.
             * @see #getProviderPreferences()
             */
            public void setProviderPreferences(JSONArray providerPreferences){
                // The array is stored as the caller's reference with no null check, so later
                // changes to the array show up here.
                this.providerPreferences = providerPreferences;
            }

            /**
             * Set the interval, expressed in seconds, at which the SDK instance should attempt to
             * upload the current device's location to the server. Values below <code>300</code> are raised to <code>300</code>.
             * <br><br>This attribute is defaulted to <code>900</code> (15 minutes).
             * @see #getSyncInterval()
             * @see #getSyncIntervalInMillis()
             */
            public void setSyncInterval(int syncInterval){
                // The floor is 300 seconds: 60 is stored as 300, while 1200 stays 1200. No upper
                // bound is applied.
                this.syncInterval = Math.max(300, syncInterval);
            }

            /**
             * Set the radius, expressed in meters, within which user's location and nearby locations are
             * considered identical. Values below <code>100</code> are raised to <code>100</code>.
             * <br><br>This attribute is defaulted to <code>100000</code> (100 km).
             * @see #getSyncRadius()
             */
            public void setSyncRadius(final int radius){
                // The floor is 100 meters, so 50 is stored as 100. No upper bound is applied.
                this.syncRadius = Math.max(100, radius);
            }

            @Override
            public String toString(){
                StringBuilder builder = new StringBuilder();
                builder.append("SyncConfiguration");
                builder.append("{syncInterval=").append(syncInterval);
                builder.append(", syncRadius=").append(syncRadius);
                builder.append(", locationSearchRadius=").append(locationSearchRadius);
                builder.append(", locationResponsiveness=").append(locationResponsiveness);
                builder.append(", minLocationsForSearch=").append(minLocationsForSearch);
                builder.append(", maxLocationsForSearch=").append(maxLocationsForSearch);
                builder.append(", providerPreferences=").append(providerPreferences);
                builder.append('}');

                return builder.toString();
            }
        }

        /**
         * The configuration of the location update and geofencing mechanism. 
         * @see #getSyncConfiguration() 
         */
        public SyncConfiguration syncConfiguration = new SyncConfiguration();

        /**
         * The configuration of the beacon monitoring mechanism.
         * @see #getiBeaconConfiguration() 
         */
        public IBeaconConfiguration iBeaconConfiguration = new IBeaconConfiguration();

        /**
         * Get the configuration of the location update and geofencing mechanism.
         * @see #getiBeaconConfiguration()
         */
        public SyncConfiguration getSyncConfiguration(){
            return syncConfiguration;
        }

        /**
         * Get the configuration of the beacon monitoring mechanism.
         * @see #getSyncConfiguration()
         */
        public IBeaconConfiguration getiBeaconConfiguration(){
            return iBeaconConfiguration;
        }

        @Override
        public String toString(){
            StringBuilder builder = new StringBuilder();
            builder.append("LocationConfiguration");
            builder.append("{syncConfiguration=").append(syncConfiguration);
            builder.append(", iBeaconConfiguration=").append(iBeaconConfiguration);
            builder.append('}');

            return builder.toString();
        }
    }

    /**
     * The base URL of the SDK's server.
     * @see #setBaseUrl(String)
     * @see #getBaseUrl()
     */
    public String baseUrl = "https://sdk.vendor.example/3.0";

    /**
     * The customer key corresponding to the application's series.
     * <br/>The application key is used to make sure that push messages are correctly addressed to the application.
     * @see #getAppKey()
     */
    public String appKey = null;

    /**
     * The numeric GCM/FCM project ID associated to the Android application.
     * This ID is used to make sure that push messages are correctly
     * sent through the GCM/FCM infrastructure.
     * @see #getSenderId() 
     */
    public String senderId = null;

    /**
     * In case of installation recovery, flag telling if matching registration should be invalidated.
     * @see #setInvalidateExistingUser(boolean)
     * @see #isInvalidateExistingUser() 
     */
    public boolean invalidateExistingUser = false;

    /**
     * Whether or not the SDK should reinitialize itself when its configuration is updated.
     * @see #setAutoReinitialize(boolean)
     * @see #isAutoReinitialize() 
     */
    public boolean autoReinitialize = true;

    /**
     * The messaging service the application should use to get and use registration IDs. See the
     * {@link MceSdkConfiguration.MessagingService} enumeration for possible values.
     * @see #getMessagingService()
     * @see #setMessagingService(MceSdkConfiguration.MessagingService)
     */
    public MessagingService messagingService = MessagingService.gcm;

    /**
     * Whether or not user sessions are tracked.
     * <br><br>This attribute is defaulted to <code>true</code>.
     * @see #setSessionsEnabled(boolean)
     * @see #isSessionsEnabled()
     */
    public boolean sessionsEnabled = true;

    /**
     * The timeout for sessions, expressed in minutes.
     * <br><br>This attribute is defaulted to <code>20</code>.
     * @see #setSessionTimeout(int)
     * @see #getSessionTimeout()
     */
    public int sessionTimeout = 20;

    /**
     * The number of minutes between sending time metrics (app in background and app in foreground)
     * metric on a regular base.
     * <br><br>This attribute is defaulted to <code>3</code>.
     * @see #getMetricTimeInterval()
     * @see #setMetricTimeInterval(int)
     */
    public int metricTimeInterval = 3;

    /**
     * Whether or not notifications are grouped by attribution.
     * <br><br>This attribute is defaulted to <code>false</code>.
     * @see #isGroupNotificationsByAttribution()
     * @see #setGroupNotificationsByAttribution(boolean) 
     */
    public boolean groupNotificationsByAttribution = false;

    /**
     * The log level for the SDK.
     * <br><br>This attribute is defaulted to <code>error</code>. 
     * @see #setLogLevel(com.ibm.mce.sdk.util.Logger.LogLevel)
     * @see #getLogLevel()
     */
    public Logger.LogLevel logLevel = Logger.LogLevel.error;

    /**
     * Whether or not to store logs in files.
     * <br><br>This attribute is defaulted to <code>false</code>.
     * @see #setLogFile(boolean)
     * @see #isLogFile() 
     */
    public boolean logFile = false;

    /**
     * The number of session iterations for which logs should be saved.
     * <br><br>This attribute is defaulted to <code>1</code>.
     * @see #setLogIterations(int)
     * @see #getLogIterations() 
     */
    public int logIterations = 1;

    /**
     * The duration of the log iterations, expressed in hours.
     * <br><br>This attribute is defaulted to <code>0</code>.
     * @see #setLogIterationDurationInHours(int)
     * @see #getLogIterationDurationInHours()
     */
    public int logIterationDurationInHours = 0;

    /**
     * The maximum number of log messages held in the log buffer.
     * <br><br>This attribute is defaulted to <code>10</code>.
     * @see #setLogBufferSize(int)
     * @see #getLogBufferSize()
     */
    public int logBufferSize = 10;

    /**
     * Whether or not the SDK uses an in-memory image cache.
     * <br><br>This attribute is defaulted to <code>true</code>.
     * @see #isUseInMemoryImageCache()
     * @see #setUseInMemoryImageCache(boolean)
     */
    public boolean useInMemoryImageCache = true;

    /**
     * Whether or not the SDK uses a file-based image cache.
     * <br><br>This attribute is defaulted to <code>true</code>.
     * @see #setUseFileImageCache(boolean)
     * @see #isUseFileImageCache() 
     */
    public boolean useFileImageCache = true;

    /**
     * Capacity of in-memory image cache, expressed in MB.
     * <br><br>This attribute is defaulted to <code>20</code>.
     * @see #setInMemoryImageCacheCapacityInMB(int)
     * @see #getInMemoryImageCacheCapacityInMB() 
     */
    public int inMemoryImageCacheCapacityInMB = 20;

    /**
     * Capacity of file-based image cache, expressed in MB. 
     * <br><br>This attribute is defaulted to <code>100</code>.
     * @see #setFileImageCacheCapacityInMB(int)
     * @see #getFileImageCacheCapacityInMB()
     */
    public int fileImageCacheCapacityInMB = 100;

    /**
     * The maximum number of times per hour the application requests wake locks.
     * <br><br>This attribute is defaulted to <code>60</code>.
     * @see #setMaxWakeLocksPerHour(long)
     * @see #getMaxWakeLocksPerHour()
     */
    public long maxWakeLocksPerHour = 60;

    /**
     * The configuration of the SDK's location mechanism.
     * @see #getLocationConfiguration()
     */
    public LocationConfiguration locationConfiguration = new LocationConfiguration();

    /**
     * Instantiate a configuration object containing the minimum useful configuration for 
     * the SDK, using the provided parameters as attributes.
     * @param appKey The customer key corresponding to the application's series.
     * The application key is used to make sure that push messages are correctly addressed to the application.
     * @param senderId The numeric GCM/FCM project ID associated to the Android application.
     * This ID is used to make sure that push messages are correctly sent through the GCM/FCM infrastructure.
     */
    public MceSdkConfiguration(String appKey, String senderId){
        // Neither key is validated, so null or empty values are stored as given.
        this.appKey = appKey;
        this.senderId = senderId;
    }

    /**
     * Get the customer key corresponding to the application's series.
     * <br/>The application key is used to make sure that push messages are correctly addressed to the application.
     */
    public String getAppKey(){
        return appKey;
    }

    /**
     * Get the base URL of the SDK's server.
     * @see #setBaseUrl(String)
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Capacity of file-based image cache, expressed in MB.
     * <br><br>This attribute is defaulted to <code>100</code>.
     * @see #setFileImageCacheCapacityInMB(int)
     */
    public int getFileImageCacheCapacityInMB(){
        return fileImageCacheCapacityInMB;
    }

    /**
     * Capacity of in-memory image cache, expressed in MB.
     * <br><br>This attribute is defaulted to <code>20</code>.
     * @see #setInMemoryImageCacheCapacityInMB(int)
     */
    public int getInMemoryImageCacheCapacityInMB(){
        return inMemoryImageCacheCapacityInMB;
    }

    /**
     * Get the configuration of the SDK's location mechanism.
     */
    public LocationConfiguration getLocationConfiguration(){
        return locationConfiguration;
    }

    /**
     * Get the maximum number of log messages held in the log buffer.
     * <br><br>This attribute is defaulted to <code>10</code>.
     * @see #setLogBufferSize(int)
     */
    public int getLogBufferSize(){
        return logBufferSize;
    }

    /**
     * Get the duration of the log iterations, expressed in hours.
     * <br><br>This attribute is defaulted to <code>0</code>.
     * @see #setLogIterationDurationInHours(int)
     */
    public int getLogIterationDurationInHours(){
        return logIterationDurationInHours;
    }

    /**
     * Get the number of session iterations for which logs should be saved.
     * <br><br>This attribute is defaulted to <code>1</code>.
     * @see #setLogIterations(int)
     */
    public int getLogIterations(){
        return logIterations;
    }

    /**
     * Get the log level for the SDK. 
     * <br><br>This attribute is defaulted to <code>error</code>.
     * @see #setLogLevel(com.ibm.mce.sdk.util.Logger.LogLevel)
     */
    public Logger.LogLevel getLogLevel(){
        return logLevel;
    }

    /**
     * Get the maximum number of times per hour the application requests wake locks.
     * <br><br>This attribute is defaulted to <code>60</code>.
     * @see #setMaxWakeLocksPerHour(long)
     */
    public long getMaxWakeLocksPerHour(){
        return maxWakeLocksPerHour;
    }

    /**
     * Get the messaging service the application should use to get and use registration IDs.
     * See the {@link MessagingService} enumeration for possible values.
     * @see #setMessagingService(MceSdkConfiguration.MessagingService)
     */
    public MessagingService getMessagingService(){
        return messagingService;
    }

    /**
     * Get the number of minutes between sending time metrics (app in background and app in foreground)
     * metric on a regular base.
     * <br><br>This attribute is defaulted to <code>3</code>.
     * @see #setMetricTimeInterval(int)
     */
    public int getMetricTimeInterval(){
        return metricTimeInterval;
    }

    /**
     * Get the number of milliseconds between sending time metrics (app in background and app in foreground)
     * metric on a regular base.
     * <br><br>This attribute is defaulted to <code>180000</code> (3 minutes).
     * @see #setMetricTimeInterval(int)
     * @see #getMetricTimeInterval()
     */
    public long getMetricTimeIntervalInMillis(){
        // Minutes are converted in long arithmetic: the default 3 gives 3 × 60 × 1000 = 180000 ms.
        // A negative value stays negative, because the setter applies no bound.
        return metricTimeInterval *60L *1000L;
    }

    /**
     * Get the numeric GCM/FCM project ID associated to the Android application.
     * This ID is used to make sure that push messages are correctly
     * sent through the GCM/FCM infrastructure.
     */
    public String getSenderId(){
        return senderId;
    }

    /**
     * Get the timeout for sessions, expressed in minutes.
     * <br><br>This attribute is defaulted to <code>20</code>.
     * @see #setSessionTimeout(int)
     */
    public int getSessionTimeout(){
        return sessionTimeout;
    }

    /**
     * Get the timeout for sessions, expressed in milliseconds.
     * <br><br>This attribute is defaulted to <code>1200000</code> (20 minutes).
     * @see #setSessionTimeout(int)
     * @see #getSessionTimeout()
     */
    public long getSessionTimeoutInMillis(){
        // Default 20 gives 20 × 60 × 1000 = 1200000 ms. Long math avoids int overflow for large
        // minute counts.
        return sessionTimeout *60L *1000L;
    }

    /**
     * Check whether or not the SDK should reinitialize itself when its configuration has been updated.
     * <br><br>This attribute is defaulted to <code>true</code>.
     * @see #setAutoReinitialize(boolean)
     */
    public boolean isAutoReinitialize(){
        return autoReinitialize;
    }

    /**
     * Check whether or not notifications are grouped by attribution.
     * <br><br>This attribute is defaulted to <code>false</code>.
     * @see #setGroupNotificationsByAttribution(boolean)
     */
    public boolean isGroupNotificationsByAttribution(){
        return groupNotificationsByAttribution;
    }

    /**
     * In case of installation recovery, check the flag telling if matching registration should be invalidated.
     * <br><br>This attribute is defaulted to <code>false</code>.
     * @see #setInvalidateExistingUser(boolean)
     */
    public boolean isInvalidateExistingUser(){
        return invalidateExistingUser;
    }

    /**
     * Check whether or not to store logs in files.
     * <br><br>This attribute is defaulted to <code>false</code>.
     * @see #setLogFile(boolean)
     */
    public boolean isLogFile(){
        return logFile;
    }

    /**
     * Get whether or not user sessions are tracked.
     * <br><br>This attribute is defaulted to <code>true</code>.
     * @see #setSessionTimeout(int)
     * @see #setSessionsEnabled(boolean)
     */
    public boolean isSessionsEnabled(){
        return sessionsEnabled;
    }

    /**
     * Get whether or not the SDK uses a file-based image cache.
     * <br><br>This attribute is defaulted to <code>true</code>.
     * @see #setUseFileImageCache(boolean)
     */
    public boolean isUseFileImageCache(){
        return useFileImageCache;
    }

    /**
     * Get whether or not the SDK uses an in-memory image cache.
     * <br><br>This attribute is defaulted to <code>true</code>.
     * @see #setUseInMemoryImageCache(boolean)
     */
    public boolean isUseInMemoryImageCache(){
        return useInMemoryImageCache;
    }

    /**
     * Set whether or not the SDK should reinitialize itself when its configuration has been updated.
     * <br><br>This attribute is defaulted to <code>true</code>.
     * @see #isAutoReinitialize()
     */
    public void setAutoReinitialize(boolean autoReinitialize){
        this.autoReinitialize = autoReinitialize;
    }

    /**
     * Set the base URL of the SDK's server.
     * @see #getBaseUrl() 
     */
   public void setBaseUrl(String baseURL) {
        // No check is made on the URL; whatever string is given, null included, becomes the base
        // URL.
        this.baseUrl = baseURL;
    }

    /**
     * Set the capacity of the file-based image cache, expressed in MB.
     * <br><br>This attribute is defaulted to <code>100</code>.
     * @see #getFileImageCacheCapacityInMB()
     * @see #isUseFileImageCache() 
     */
    public void setFileImageCacheCapacityInMB(int fileImageCacheCapacityInMB){
        // Unlike the location setters, this has no lower bound, so zero or negative capacities are
        // stored as given.
        this.fileImageCacheCapacityInMB = fileImageCacheCapacityInMB;
    }

    /**
     * Set whether or not notifications are grouped by attribution.
     * <br><br>This attribute is defaulted to <code>false</code>.
     * @see #isGroupNotificationsByAttribution()
     */
    public void setGroupNotificationsByAttribution(final boolean groupNotificationsByAttribution){
        this.groupNotificationsByAttribution = groupNotificationsByAttribution;
    }

    /**
     * Set the capacity of the in-memory image cache, expressed in MB.
     * <br><br>This attribute is defaulted to <code>20</code>.
     * @see #isUseInMemoryImageCache()
     * @see #getInMemoryImageCacheCapacityInMB() 
     */
    public void setInMemoryImageCacheCapacityInMB(int InMemoryImageCacheCapacityInMB){
        this.inMemoryImageCacheCapacityInMB = InMemoryImageCacheCapacityInMB;
    }

    /**
     * In case of installation recovery, set the flag telling if matching registration should be invalidated.
     * <br><br>This attribute is defaulted to <code>false</code>.
     * @see #isInvalidateExistingUser()
     */
    public void setInvalidateExistingUser(final boolean invalidateExistingUser){
        this.invalidateExistingUser = invalidateExistingUser;
    }

    /**
     * Set the maximum number of log messages held in the log buffer (at least 1).
     * <br><br>This attribute is defaulted to <code>10</code>.
     * @see #getLogBufferSize()
     */
    public void setLogBufferSize(int logFileBufferSize){
        // The buffer size is clamped to at least 1, so 0 is stored as 1.
        this.logBufferSize = Math.max(1, logFileBufferSize);
    }

    /**
     * Set whether or not to store logs in files.
     * <br><br>This attribute is defaulted to <code>false</code>.
     * @see #isLogFile()
     */
    public void setLogFile(final boolean active){
        this.logFile = active;
    }

    /**
     * Set the duration of the log iterations, expressed in hours.
     * <br><br>This attribute is defaulted to <code>0</code>.
     * @see #getLogIterationDurationInHours()
     */
    public void setLogIterationDurationInHours(final int logIterationDurationInHours){
        // No bound is applied; the default 0 is itself below any positive floor.
        this.logIterationDurationInHours = logIterationDurationInHours;
    }

    /**
     * Set the number of session iterations for which logs should be saved.
     * <br><br>This attribute is defaulted to <code>1</code>.
     * @see #getLogIterations()
     */
    public void setLogIterations(final int logIterations){
        this.logIterations = logIterations;
    }

    /**
     * Set the log level for the SDK.
     * <br><br>This attribute is defaulted to <code>error</code>. 
     * @see #getLogLevel()
     */
    public void setLogLevel(final Logger.LogLevel logLevel){
        this.logLevel = logLevel;
    }

    /**
     * Set the maximum number of times per hour the application requests wake locks.
     * <br><br>This attribute is defaulted to <code>60</code>.
     * @see #getMaxWakeLocksPerHour()
     */
    public void setMaxWakeLocksPerHour(final long maxWakeLocksPerHour){
        this.maxWakeLocksPerHour = maxWakeLocksPerHour;
    }

    /**
     * Set the messaging service the application should use to manage registration.
     * See the {@link MessagingService} enumeration for possible values.
     * <br><br>This attribute is defaulted to <code>MessagingService.gcm</code>.
     * @param messagingService A {@link com.ibm.mce.sdk.api.MceSdkConfiguration.MessagingService} constant.
     * @see #getMessagingService()
     */
    public void setMessagingService(final MessagingService messagingService){
        this.messagingService = messagingService;
    }

    /**
     * Set the number of minutes between sending time metrics (app in background and app in foreground)
     * metric on a regular base.
     * <br><br>This attribute is defaulted to <code>3</code>.
     * @see #getMetricTimeInterval()
     */
    public void setMetricTimeInterval(int metricTimeInterval){
        // No bound is applied, so 0 or negative values reach getMetricTimeIntervalInMillis
        // unchanged.
        this.metricTimeInterval = metricTimeInterval;
    }

    /**
     * Set the timeout for sessions, expressed in minutes.
     * <br><br>This attribute is defaulted to <code>20</code>.
     * @see #getSessionTimeout()
     * @see #isSessionsEnabled() 
     */
    public void setSessionTimeout(int sessionTimeout){
        // No bound is applied here, unlike the location setters; the value feeds
        // getSessionTimeoutInMillis directly.
        this.sessionTimeout = sessionTimeout;
    }

    /**
     * Set whether or not user sessions are tracked.
     * <br><br>This attribute is defaulted to <code>true</code>.
     * @see #setSessionTimeout(int)
     * @see #isSessionsEnabled()
     */
    public void setSessionsEnabled(boolean sessionsEnabled){
        this.sessionsEnabled = sessionsEnabled;
    }

    /**
     * Set whether or not the SDK uses a file-based image cache.
     * <br><br>This attribute is defaulted to <code>true</code>.
     * @see #isUseFileImageCache()
     */
    public void setUseFileImageCache(boolean useFileImageCache){
        this.useFileImageCache = useFileImageCache;
    }

    /**
     * Set whether or not the SDK uses an in-memory image cache.
     * <br><br>This attribute is defaulted to <code>true</code>.
     * @see #isUseInMemoryImageCache()
     */
    public void setUseInMemoryImageCache(boolean useInMemoryImageCache){
        this.useInMemoryImageCache = useInMemoryImageCache;
    }

    /**
     * maxWakeLocksPerHour is not printed, and appKey and senderId are, so this string carries the
     * keys into logs.
     */
    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append("MceSdkConfiguration");
        builder.append("{baseUrl='").append(baseUrl).append('\'');
        builder.append(", appKey='").append(appKey).append('\'');
        builder.append(", senderId='").append(senderId).append('\'');
        builder.append(", invalidateExistingUser=").append(invalidateExistingUser);
        builder.append(", autoReinitialize=").append(autoReinitialize);
        builder.append(", messagingService=").append(messagingService);
        builder.append(", sessionsEnabled=").append(sessionsEnabled);
        builder.append(", sessionTimeout=").append(sessionTimeout);
        builder.append(", metricTimeInterval=").append(metricTimeInterval);
        builder.append(", groupNotificationsByAttribution=").append(groupNotificationsByAttribution);
        builder.append(", logLevel=").append(logLevel);
        builder.append(", logFile=").append(logFile);
        builder.append(", logIterations=").append(logIterations);
        builder.append(", logIterationDurationInHours=").append(logIterationDurationInHours);
        builder.append(", logBufferSize=").append(logBufferSize);
        builder.append(", useInMemoryImageCache=").append(useInMemoryImageCache);
        builder.append(", useFileImageCache=").append(useFileImageCache);
        builder.append(", inMemoryImageCacheCapacityInMB=").append(inMemoryImageCacheCapacityInMB);
        builder.append(", fileImageCacheCapacityInMB=").append(fileImageCacheCapacityInMB);
        builder.append(", locationConfiguration=").append(locationConfiguration);
        builder.append('}');

        return builder.toString();
    }

}
