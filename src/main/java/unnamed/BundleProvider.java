/*
 * Interface reporting whether a connection is up and handing back its hint bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    boolean isConnected();

    Bundle getConnectionHints();
}
