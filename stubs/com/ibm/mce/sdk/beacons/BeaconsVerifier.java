// Stand-in for the push SDK's missing part: puts an iBeacon detector on the scanner service's listeners, so its scans yield enter/exit events.
package com.ibm.mce.sdk.beacons;

import android.content.Context;

public class BeaconsVerifier {

    public static void startVerifier(Context context) {
        MceBluetoothScanner.addScannerListener(new IBeaconDetector(context.getApplicationContext()));
    }
}
