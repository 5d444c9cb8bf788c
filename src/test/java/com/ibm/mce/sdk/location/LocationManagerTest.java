/*
 * Robolectric tests for the location side of the push SDK. They cover the geofence search around a
 * position, the beacon scanner service's timed scan cycle, how a missing scan record or adapter is
 * handled, and the location sync alarm handing its work to a job. The scanner tests share static
 * state: the ScanCounter fields and MceBluetoothScanner's scanning flag, listeners and instance.
 * startBeaconScanner resets part of that state before building the service. The tests then move
 * the simulated clock by idling the main looper for given durations, so scan windows open and
 * close on schedule.
 */
package com.ibm.mce.sdk.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.app.job.JobScheduler;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.location.LocationServices;
import com.ibm.mce.sdk.beacons.IBeaconsPreferences;
import com.ibm.mce.sdk.beacons.MceBluetoothScanner;
import com.ibm.mce.sdk.job.MceJobService;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    @Test
    public void nearbyGeofencesAreSearchedAndRegistered() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Location here = new Location("gps");
        here.setLatitude(42.33);
        here.setLongitude(-83.04);
        // The reference area is built around the same point for both of its locations, so the
        // search below starts from the current position.
        LocationPreferences.setCurrentRefArea(context, new LocationPreferences.ReferenceArea(here, here, 100000, new Date()));
        LocationsDatabaseHelper db = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
        // "near" is about a thousandth of a degree from here, while "far" is more than a degree
        // away in each direction. Only "near" should fall inside the 2000 radius the search
        // reports.
        MceGeofence near = new MceGeofence("near", 42.331, -83.041, 100, 30);
        MceGeofence far = new MceGeofence("far", 43.5, -84.5, 100, 30);
        // Each geofence is stored together with bounds that LocationUtil computes from its centre,
        // as floats, and the same radius of 100.
        db.addGeofence(near, LocationUtil.getLocationBounds(42.331f, -83.041f, 100));
        db.addGeofence(far, LocationUtil.getLocationBounds(43.5f, -84.5f, 100));

        // Returns the radius it searched. The test expects 2000, and expects the found geofences
        // to be put in the pending-to-add set of the locations state.
        int radius = LocationManager.registerNearbyLocations(context, here);

        assertEquals(2000, radius);
        assertEquals(Collections.singleton("near"), LocationPreferences.getCurrentLocationsState(context).getGeofencesToAdd());
        // Registration finishes asynchronously. The loop idles the main looper and sleeps 20 ms up
        // to 50 times, about one second in all, stopping early once the to-add set is empty.
        for (int i = 0; i < 50 && !LocationPreferences.getCurrentLocationsState(context).getGeofencesToAdd().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The geofencing API used here keeps registered geofences in a map keyed by id, so "near"
        // appearing there shows the request went through.
        assertTrue(LocationServices.GeofencingApi.geofences.containsKey("near"));
        // Once registered, the id moves from the to-add set into the tracked set.
        assertEquals(Collections.singleton("near"), LocationPreferences.getCurrentLocationsState(context).tracked);
    }

    /** Counts the beacon scanner's scan windows (300 s apart, 30 s long in the background). */
    public static class ScanCounter implements MceBluetoothScanner.BluetoothScannerListener {
        /**
         * Counts onScanStart calls across every scanner instance. startBeaconScanner sets it back
         * to zero.
         */
        static int starts;
        /**
         * Starts as an empty array rather than null, so a scan result that delivers null bytes is
         * visible as a change.
         */
        static byte[] lastBytes = new byte[0];

        @Override
        public void onNewScanData(BluetoothDevice device, int rssi, byte[] scanBytes) {
            lastBytes = scanBytes;
        }

        @Override
        public void onScanEnd(boolean fromTimeout) {
        }

        @Override
        public void onScanStart() {
            starts++;
        }
    }

    /**
     * Turns on the scanner preference and locations and enables the shadow adapter. It then
     * registers a counter listener, clears the static scanning flag and the start count, creates
     * the service and delivers start id 1. The first scan window opens at time 0.
     */
    private ServiceController<MceBluetoothScanner> startBeaconScanner() {
        Context context = RuntimeEnvironment.getApplication();
        IBeaconsPreferences.setBluetoothScannerEnabled(context, true);
        LocationPreferences.setEnableLocations(context, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MceBluetoothScanner.addScannerListener(new ScanCounter());
        // The flag is static, so without this reset a value left by an earlier test would carry
        // into the new service.
        MceBluetoothScanner.scanning = false;
        ScanCounter.starts = 0;
        return Robolectric.buildService(MceBluetoothScanner.class).create().startCommand(0, 1);
    }

    @Test
    public void beaconScannerStartedAgainKeepsItsOneScanCycle() {
        // Started again in its first scan window and in the pause after it, the service keeps its
        // one cycle: windows at 0, 300 and 600 s.
        ServiceController<MceBluetoothScanner> controller = startBeaconScanner();
        // A second start arrives during the first window (0 to 30 s).
        controller.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // After 31 s the first window has ended, and the service must not have stopped itself
        // during the pause.
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        controller.startCommand(0, 3);
        // 31 s plus 669 s is 700 s in all. That takes in windows at 0, 300 and 600 s but not one
        // at 900. If either restart had begun its own cycle, the count would rise above 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(669));
        assertEquals(3, ScanCounter.starts);
    }

    @Test
    public void beaconScanFailuresKeepOneScanCycle() {
        // Airplane mode leaves the adapter enabled without an LE scanner, so the first start fails.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        ServiceController<MceBluetoothScanner> controller = startBeaconScanner();
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        // The second window fails at 301 s: windows at 0, 300 and 601 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        // scannerCallback is the service's LE scan callback. Calling onScanFailed on it directly
        // makes the window at 301 s fail as a real scan failure would.
        controller.get().scannerCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
        // 301 s plus 399 s is 700 s, which reaches the 601 s window and stops short of any later
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(399));
        assertEquals(3, ScanCounter.starts);
    }

    /** An LE scanner whose start throws as it does when Bluetooth turns off just before the call. */
    @Implements(BluetoothLeScanner.class)
    public static class TurningOffLeScanner extends ShadowBluetoothLeScanner {
        /**
         * Switched by the test. While it is true, every startScan on the shadowed scanner throws
         * instead of registering the callback.
         */
        static boolean off;

        @Override
        @Implementation
        protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
            if (off) {
                throw new IllegalStateException("BT Adapter is not turned ON");
            }
            super.startScan(filters, settings, callback);
        }
    }

    @Test
    @Config(shadows = TurningOffLeScanner.class)
    public void beaconScanStartRefusedByTurnedOffBluetoothKeepsTheScanCycle() {
        // The scheduled start at 330 s is refused; the cycle goes on with a window at 630 s.
        startBeaconScanner();
        TurningOffLeScanner.off = true;
        // 331 s takes the clock just past the start scheduled at 330 s, which throws while the
        // switch is on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(331));
        TurningOffLeScanner.off = false;
        // 331 s plus 300 s is 631 s, so the next window at 630 s falls inside. The expected count
        // of 3 covers the windows at 0, 330 and 630 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertEquals(3, ScanCounter.starts);
    }

    @Test
    public void destroyedBeaconScannerReleasesItsScanCycle() {
        ServiceController<MceBluetoothScanner> controller = startBeaconScanner();
        // Destroying the service must cancel the scans it scheduled. Over the next 700 s no
        // further window may start.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(700));
        assertEquals(1, ScanCounter.starts);
        // No LE scan callback may stay registered with the adapter, and the static instance must
        // be cleared.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        assertNull(MceBluetoothScanner.instance);
    }

    @Test
    public void beaconScannerCopesWithoutScanRecordOrAdapter() {
        ServiceController<MceBluetoothScanner> controller = startBeaconScanner();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // A result whose scan record is null must still reach the listeners, which then receive
        // null bytes in place of the initial empty array.
        controller.get().scannerCallback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -60, 0));
        assertNull(ScanCounter.lastBytes);
        // With Bluetooth reported as unsupported there is no default adapter. A newly created
        // service must keep a null adapter field rather than fail in create.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        MceBluetoothScanner scanner = Robolectric.buildService(MceBluetoothScanner.class).create().get();
        assertNull(scanner.bluetoothAdapter);
    }

    @Test
    public void locationSyncAlarmRevertsToTheLocationSyncJob() {
        Context context = RuntimeEnvironment.getApplication();

        // The alarm path is triggered directly with a null second argument.
        new LocationSyncAlarmListener().trigger(context, null); // the alarm fires

        // The scheduled job is recognised by the class name stored in its extras under
        // JOB_CLASS_EXTRA_KEY.
        assertTrue(context.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .anyMatch(job -> LocationSyncJob.class.getName().equals(job.getExtras().getString(MceJobService.JOB_CLASS_EXTRA_KEY))));
    }
}
