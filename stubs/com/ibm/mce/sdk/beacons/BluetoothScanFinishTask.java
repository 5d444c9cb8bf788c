// Stand-in for the push SDK's missing part: the task that ends a bluetooth scan, knowing its scanner and whether the scan went well.
package com.ibm.mce.sdk.beacons;

import android.content.Context;

public abstract class BluetoothScanFinishTask implements Runnable {

    public final Context context;
    public MceSdkBluetoothScanner scanner;
    public boolean successful = true;

    public BluetoothScanFinishTask(Context context) {
        this.context = context;
    }

    public void setScanner(MceSdkBluetoothScanner scanner) {
        this.scanner = scanner;
    }

    public void setScanSuccessful(boolean successful) {
        this.successful = successful;
    }
}
