/*
 * Tracks whether the device is charging through two broadcast receivers, which set the charging
 * flag when power is connected or disconnected. The intent filters for those actions and for
 * battery changes are built once in a static block. The receivers change nothing until they are
 * registered with a context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Utility class for checking the power state of the device.
 */
public class PowerStateMonitor {
    public final Context context;
    public final BroadcastReceiver connectedReceiver;
    public final BroadcastReceiver disconnectedReceiver;

    public static final IntentFilter powerConnectedFilter;
    public static final IntentFilter powerDisconnectedFilter;

    public static final IntentFilter batteryChangedFilter;

    static {
        powerConnectedFilter = new IntentFilter("android.intent.action.ACTION_POWER_CONNECTED");
        powerDisconnectedFilter = new IntentFilter("android.intent.action.ACTION_POWER_DISCONNECTED");
        batteryChangedFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
    }

    /**
     * Starts false and changes only when a receiver's onReceive runs; it is not read from the
     * current battery state at construction.
     */
    public boolean charging;
    public final AtomicBoolean registered;

    public PowerStateMonitor(Context context) {
        this.context = context;
        // Each receiver ignores the intent's contents; which receiver the broadcast reaches alone
        // decides the new flag value.
        connectedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                charging = true;
            }
        };
        disconnectedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                charging = false;
            }
        };
        registered = new AtomicBoolean(false);
    }
}
