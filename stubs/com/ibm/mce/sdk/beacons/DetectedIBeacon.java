// Stand-in for the push SDK's missing part: an iBeacon seen in a scan, with its signal; equal by UUID, major and minor.
package com.ibm.mce.sdk.beacons;

public class DetectedIBeacon extends IBeacon {

    public int rssi;
    public int txPower;
    public long firstDetectionTime;

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getTxPower() {
        return txPower;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }

    public long getFirstDetectionTime() {
        return firstDetectionTime;
    }

    public void setFirstDetectionTime(long firstDetectionTime) {
        this.firstDetectionTime = firstDetectionTime;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DetectedIBeacon && String.valueOf(proximityUUID).equals(String.valueOf(((DetectedIBeacon) o).proximityUUID))
            && major == ((DetectedIBeacon) o).major && minor == ((DetectedIBeacon) o).minor;
    }

    @Override
    public int hashCode() {
        return String.valueOf(proximityUUID).hashCode() * 31 * 31 + major * 31 + minor;
    }
}
