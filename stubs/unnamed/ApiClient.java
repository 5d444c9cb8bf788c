// Stand-in for Play services' GoogleApiClient (the copy under this name is not in the repository): connects in process and tells its listeners.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ApiClient {

    public interface ConnectionListener {
        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailureListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        public final Context context;
        public final Map<ApiDefinition, Object> apis = new HashMap<ApiDefinition, Object>();
        public final Set impliedScopes = new HashSet();
        public final Set scopes = new HashSet();
        public final List<ConnectionListener> connectionListeners = new ArrayList<ConnectionListener>();
        public final List<ConnectionFailureListener> connectionFailureListeners = new ArrayList<ConnectionFailureListener>();

        public Builder(Context context) {
            this.context = context;
        }

        public ApiClient build() {
            return new ApiClient(this);
        }
    }

    public final Builder settings;
    public volatile boolean connected;

    public ApiClient(Builder settings) {
        this.settings = settings;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Sets connected at once and posts onConnected(null) to the main thread, and never calls the
     * failure listeners, unlike Play services, where isConnected stays false until the connection
     * completes.
     */
    public void connect() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (ConnectionListener listener : settings.connectionListeners) {
                    listener.onConnected(null);
                }
            }
        });
    }

    public void disconnect() {
        connected = false;
    }
}
