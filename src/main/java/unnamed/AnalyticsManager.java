package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gm.dsa.stub.AnalyticsSender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The analytics library's hit queue: hits wait here while the network is unreachable and are sent
 * when {@link NetworkStatusReceiver} sees it back.
 */
public final class AnalyticsManager {
    /**
     * Starts true until init checks the network; volatile because the receiver writes it outside
     * the manager's lock.
     */
    public static volatile boolean networkReachable = true;
    private static final AnalyticsManager instance = new AnalyticsManager();
    private final List<Map<Object, Object>> pending = new ArrayList<>();

    public static AnalyticsManager getInstance() {
        return instance;
    }

    /** Watches connectivity with a {@link NetworkStatusReceiver} (it takes the manager, so it is registered here). */
    public static void init(Context context) {
        networkReachable = isNetworkReachable(context);
        // Registered on the given context, so the receiver lasts as long as that context.
        context.registerReceiver(new NetworkStatusReceiver(instance), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static boolean isNetworkReachable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as unreachable.
        return info != null && info.isConnected();
    }

    public synchronized void queue(Map<Object, Object> hit) {
        pending.add(hit);
        // Each queued hit triggers a dispatch at once, so hits wait only while the network is
        // unreachable.
        dispatch(false);
    }

    /** Sends the waiting hits while the network is reachable, or always when forced. */
    public synchronized void dispatch(boolean force) {
        if (!networkReachable && !force) {
            return;
        }
        // Sends in queue order while holding the manager's lock.
        for (Map<Object, Object> hit : pending) {
            AnalyticsSender.send(hit);
        }
        pending.clear();
    }
}
