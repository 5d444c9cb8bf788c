/*
 * Holds byte and time counters for transfer rate tracking; start records the starting byte count
 * and time.
 */
package unnamed;

import android.os.SystemClock;

public class TransferRateTracker implements RateListener {
    public long lastRefreshTime;
    public long lastRefreshBytes;
    public long startBytes;
    public long startTime;
    public int speed;
    public int minIntervalUpdateSpeed = 1000;

    public void start(long startBytes) {
        // uptimeMillis is not affected by wall-clock changes, unlike currentTimeMillis.
        this.startTime = SystemClock.uptimeMillis();
        this.startBytes = startBytes;
    }
}
