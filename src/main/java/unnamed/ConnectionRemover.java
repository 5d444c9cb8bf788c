/*
 * Runnable that removes the connection record keyed by the callbacks' binder from the enclosing
 * service's map and unregisters that record as the binder's death recipient.
 */
package unnamed;

import android.os.IBinder;
import android.support.v4.media.MediaBrowserServiceCompat;

public class ConnectionRemover implements Runnable {
	public final MediaBrowserServiceCompat.l connection;
	public final MediaBrowserServiceCompat.m callbacks;

	public ConnectionRemover(MediaBrowserServiceCompat.l client, MediaBrowserServiceCompat.m callbacks) {
		this.connection = client;
		this.callbacks = callbacks;
	}

	@Override
	public void run() {
		IBinder iBinder = ((MediaBrowserServiceCompat.n) this.callbacks).a();
		MediaBrowserServiceCompat.f connectionFor = this.connection.this$0.c.remove(iBinder);
		// Null when no record was mapped for this binder, so there is nothing to unlink.
		if (connectionFor != null) {
			iBinder.unlinkToDeath(connectionFor, 0);
		}
	}
}
