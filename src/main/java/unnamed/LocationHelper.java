/*
 * Decides whether it is night at the device's last known location and caches the answer until the
 * next sunrise or sunset. isNightTime picks the newer of the network and GPS last-known fixes, as
 * permissions allow, then asks the shared SunTimesCalculator for the sun times of yesterday, today
 * and tomorrow. Without any fix it falls back to the clock, counting 22:00 to 05:59 as night, and
 * that answer is not cached.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.format.DateUtils;

import java.util.Calendar;

public class LocationHelper {
    public final Context context;
    public final LocationManager locationManager;
    public static LocationHelper instance;

    /**
     * Holds the last computed result; expiresAt is a wall-clock time in milliseconds, and its
     * initial 0 forces the first call to compute.
     */
    public static class NightCache {
        public boolean night;
        public long previousSunrise;
        public long previousSunset;
        public long nextSunrise;
        public long nextSunset;
        public long expiresAt;
    }

    public final NightCache cache = new NightCache();

    public LocationHelper(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public boolean isNightTime() {
        boolean night = true;
        // A still-valid cache answers without reading any location.
        if (this.cache.expiresAt > System.currentTimeMillis()) {
            return this.cache.night;
        }

        Location location = null;
        // Using last known only, don't request a location update
        if (FontCacheUtils.checkSelfPermission(this.context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            location = lastKnownLocationFor(LocationManager.NETWORK_PROVIDER);
        }
        // A GPS fix replaces the network fix only when its time is later; either may be null.
        if (FontCacheUtils.checkSelfPermission(this.context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location sky = lastKnownLocationFor(LocationManager.GPS_PROVIDER);
            if (sky != null && location != null) {
                if (sky.getTime() > location.getTime()) {
                    location = sky;
                }
            } else if (sky != null) {
                location = sky;
            }
        }

        if (location != null) {
            long currentTime = System.currentTimeMillis();
            long prevSunrise;
            long prevSunset;
            long nextSunrise;
            long nextSunset;
            // The calculator is created lazily and reused; each calculate call overwrites its
            // sunrise, sunset and state fields, so each value is copied out before the next call.
            if (SunTimesCalculator.instance == null) {
                SunTimesCalculator.instance = new SunTimesCalculator();
            }
            SunTimesCalculator helper = SunTimesCalculator.instance;

            helper.calculate(currentTime - DateUtils.DAY_IN_MILLIS, location.getLatitude(), location.getLongitude());
            prevSunrise = helper.sunrise;
            helper.calculate(currentTime, location.getLatitude(), location.getLongitude());
            // Night status comes from the calculator's state for the current time.
            night = helper.state == 1;
            prevSunset = helper.sunset;
            nextSunrise = helper.sunrise;
            helper.calculate(currentTime + DateUtils.DAY_IN_MILLIS, location.getLatitude(), location.getLongitude());
            nextSunset = helper.sunset;
            long tomorrowSunrise = helper.sunrise;
            long cacheExpiration;
            // -1 marks a missing sun time. prevSunset and nextSunrise are today's; for example,
            // after prevSunset the cache lasts until tomorrow's sunrise plus 60 000 ms.
            if (prevSunset != -1L && nextSunrise != -1L) {
                // Between today's sunrise and sunset the cache expires at sunset plus a minute;
                // before sunrise it expires at sunrise plus a minute.
                if (currentTime > prevSunset) {
                    cacheExpiration = tomorrowSunrise;
                } else if (currentTime > nextSunrise) {
                    cacheExpiration = prevSunset;
                } else {
                    cacheExpiration = nextSunrise;
                }
                cacheExpiration += DateUtils.MINUTE_IN_MILLIS;
            } else {
                // Can't get sunrise/sunset, but we have a point.  Set clock to expire in 12 hours.
                cacheExpiration = currentTime + 12 * DateUtils.HOUR_IN_MILLIS;
            }

            // All six cache fields are written together; only night and expiresAt are read back
            // here.
            cache.night = night;
            cache.previousSunrise = prevSunrise;
            cache.previousSunset = prevSunset;
            cache.nextSunrise = nextSunrise;
            cache.nextSunset = nextSunset;
            cache.expiresAt = cacheExpiration;

            return this.cache.night;
        } else {
            // No last known location?  Just use the hour to determine whether night or day
            // Night is 22 to 06
            Calendar calendar = Calendar.getInstance();

            int hour = calendar.get(Calendar.HOUR_OF_DAY);

            // For example, hour 5 gives night, 6 gives day, 21 gives day and 22 gives night.
            if (hour >= 6 && hour < 22) {
                night = false;
            } else {
                night = true;
            }
        }

        return night;
    }

    /**
     * Returns null when the provider is disabled, has no fix, or any exception is thrown, such as
     * a SecurityException from a missing permission.
     */
    public final Location lastKnownLocationFor(String provider) {
        try {
            if (this.locationManager.isProviderEnabled(provider)) {
                return this.locationManager.getLastKnownLocation(provider);
            }
        }
        catch (Exception ex) {
        }
        return null;
    }
}
