/*
 * Broadcast receiver that, on each broadcast, rechecks network reachability, stores the result in
 * the analytics manager's static flag and logs the change; only a reachable network triggers
 * dispatch(false) on the manager instance.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStatusReceiver extends BroadcastReceiver {

    public NetworkStatusReceiver(AnalyticsManager manager) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AnalyticsManager.networkReachable = AnalyticsManager.isNetworkReachable(context);
        if (AnalyticsManager.networkReachable) {
            PageNames.log("Analytics - Network status changed (reachable)", new Object[0]);
            AnalyticsManager.getInstance().dispatch(false);
        } else {
            PageNames.log("Analytics - Network status changed (unreachable)", new Object[0]);
        }
    }
}
