package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

public abstract class ConnectionSupervisor {

    public static final Object lock = new Object();

    public static ConnectionSupervisor instance = null;

    /**
     * Returns the shared instance, creating it on first use with the application context.
     */
    public static ConnectionSupervisor getInstance(Context mContext) {
        // The lock makes concurrent first calls create only one instance. The application context
        // is kept so the singleton does not hold the caller's activity.
        synchronized (lock) {
            if (instance == null) {
                instance = new ConnectionSupervisorImpl(mContext.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Builds a {@link ComponentKey} from the given arguments and passes it to
     * {@link #unbindService(ComponentKey, ServiceConnection, String)}.
     */
    public final void unbind(final String packageName, final String service,
                     final int encoding, final ServiceConnection listener, final String status) {
        unbindService(new ComponentKey(packageName, service, encoding), listener, status);
    }

    public abstract boolean bindService(final ComponentKey binderKey, final ServiceConnection listener, final String status);

    public abstract void unbindService(final ComponentKey service, final ServiceConnection listener, final String status);

}
