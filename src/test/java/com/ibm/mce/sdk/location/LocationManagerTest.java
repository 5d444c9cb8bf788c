package com.ibm.mce.sdk.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationServices;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    @Test
    public void nearbyGeofencesAreSearchedAndRegistered() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Location here = new Location("gps");
        here.setLatitude(42.33);
        here.setLongitude(-83.04);
        // Sets the current reference area at this location before the search runs.
        LocationPreferences.setCurrentRefArea(context, new LocationPreferences.ReferenceArea(here, here, 100000, new Date()));
        LocationsDatabaseHelper db = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
        // "near" is about 0.001° away, and "far" is more than a degree off, so only "near" should
        // be picked.
        MceGeofence near = new MceGeofence("near", 42.331, -83.041, 100, 30);
        MceGeofence far = new MceGeofence("far", 43.5, -84.5, 100, 30);
        db.addGeofence(near, LocationUtil.getLocationBounds(42.331f, -83.041f, 100));
        db.addGeofence(far, LocationUtil.getLocationBounds(43.5f, -84.5f, 100));

        int radius = LocationManager.registerNearbyLocations(context, here);

        // The returned search radius for this setup is 2000.
        assertEquals(2000, radius);
        assertEquals(Collections.singleton("near"), LocationPreferences.getCurrentLocationsState(context).getGeofencesToAdd());
        // Registration with the geofencing API finishes later. This idles the main looper up to 50
        // times, about 1 s, until nothing is left to add.
        for (int i = 0; i < 50 && !LocationPreferences.getCurrentLocationsState(context).getGeofencesToAdd().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(LocationServices.GeofencingApi.geofences.containsKey("near"));
        assertEquals(Collections.singleton("near"), LocationPreferences.getCurrentLocationsState(context).tracked);
    }
}
