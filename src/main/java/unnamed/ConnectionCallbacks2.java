/*
 * Callback contract for a connection becoming connected or suspended.
 */
package unnamed;

import android.os.Bundle;

public interface ConnectionCallbacks2 {

    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
