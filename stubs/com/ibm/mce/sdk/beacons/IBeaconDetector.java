// Stand-in for the push SDK's missing part: reads iBeacon adverts from a scan; at its end, the tracked iBeacons that came into or went out
// of range are sent as "ibeacon" enter/exit location events, and the scan's iBeacons are kept for the next one.
package com.ibm.mce.sdk.beacons;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.ibm.mce.sdk.location.LocationEventsIntentService;
import com.ibm.mce.sdk.location.LocationManager;
import com.ibm.mce.sdk.location.LocationApi;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class IBeaconDetector implements MceBluetoothScanner.BluetoothScannerListener {

    public final Context context;
    public final Set<DetectedIBeacon> detected = new HashSet<DetectedIBeacon>();

    public IBeaconDetector(Context context) {
        this.context = context;
    }

    /** The iBeacon in an advert (Apple's 0x4C 0x00 0x02 0x15 prefix, UUID, major, minor, tx power), or null. */
    public static DetectedIBeacon parse(byte[] bytes, int rssi) {
        for (int i = 0; bytes != null && i + 25 <= bytes.length; i++) {
            if ((bytes[i] & 0xff) == 0x4c && bytes[i + 1] == 0 && bytes[i + 2] == 0x02 && bytes[i + 3] == 0x15) {
                StringBuilder uuid = new StringBuilder();
                for (int j = 0; j < 16; j++) {
                    uuid.append(String.format(Locale.US, "%02x", bytes[i + 4 + j] & 0xff));
                    if (j == 3 || j == 5 || j == 7 || j == 9) {
                        uuid.append('-');
                    }
                }
                DetectedIBeacon beacon = new DetectedIBeacon();
                beacon.setProximityUUID(uuid.toString());
                beacon.setMajor(((bytes[i + 20] & 0xff) << 8) | (bytes[i + 21] & 0xff));
                beacon.setMinor(((bytes[i + 22] & 0xff) << 8) | (bytes[i + 23] & 0xff));
                beacon.setTxPower(bytes[i + 24]);
                beacon.setRssi(rssi);
                beacon.setFirstDetectionTime(System.currentTimeMillis());
                return beacon;
            }
        }
        return null;
    }

    @Override
    public void onNewScanData(BluetoothDevice device, int rssi, byte[] scanBytes) {
        DetectedIBeacon beacon = parse(scanBytes, rssi);
        if (beacon != null) {
            synchronized (detected) {
                detected.add(beacon);
            }
        }
    }

    @Override
    public void onScanStart() {
        synchronized (detected) {
            detected.clear();
        }
    }

    @Override
    public void onScanEnd(boolean fromTimeout) {
        Set<DetectedIBeacon> last = IBeaconsPreferences.getLastScanIBeacons(context);
        Set<DetectedIBeacon> now;
        synchronized (detected) {
            now = new HashSet<DetectedIBeacon>(detected);
        }
        for (LocationApi location : LocationManager.getAllLocations(context)) {
            if (location instanceof IBeacon) {
                IBeacon tracked = (IBeacon) location;
                boolean wasIn = contains(last, tracked);
                boolean isIn = contains(now, tracked);
                if (wasIn != isIn) {
                    LocationEventsIntentService.sendLocationEvent(context, LocationEventsIntentService.IBEACON_EVENT_TYPE, tracked.getId(),
                        isIn ? LocationEventsIntentService.LOCATION_ENTER_EVENT_NAME : LocationEventsIntentService.LOCATION_EXIT_EVENT_NAME);
                }
            }
        }
        IBeaconsPreferences.setLastScanIBeacons(context, now);
    }

    public static boolean contains(Set<DetectedIBeacon> beacons, IBeacon beacon) {
        for (DetectedIBeacon detected : beacons) {
            if (String.valueOf(beacon.getProximityUUID()).equalsIgnoreCase(detected.getProximityUUID())
                && beacon.getMajor() == detected.getMajor() && beacon.getMinor() == detected.getMinor()) {
                return true;
            }
        }
        return false;
    }
}
