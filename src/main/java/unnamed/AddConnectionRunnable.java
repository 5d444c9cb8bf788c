/*
 * Casts the callbacks to n to get their binder, drops any entry stored under that binder in the
 * outer instance's c, and stores a new f holding the callbacks and root hints under the same
 * binder. That new entry is then linked to the binder's death.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserServiceCompat;

public class AddConnectionRunnable implements Runnable
{

    public final MediaBrowserServiceCompat.l parent;
    public final MediaBrowserServiceCompat.m callbacks;
    public final Bundle rootHints;

    public AddConnectionRunnable(MediaBrowserServiceCompat.l parent, MediaBrowserServiceCompat.m callbacks, Bundle rootHints)
    {
        this.parent = parent;
        this.callbacks = callbacks;
        this.rootHints = rootHints;
    }

    @Override
    public void run()
    {
        IBinder binder = ((MediaBrowserServiceCompat.n) callbacks).a();
        // Replace any connection already registered for this binder
        parent.this$0.c.remove(binder);
        MediaBrowserServiceCompat.f connection = parent.this$0.new f();
        connection.c = callbacks;
        connection.b = rootHints;
        parent.this$0.c.put(binder, connection);
        try
        {
            // If linkToDeath throws RemoteException, the exception is swallowed and the new entry
            // stays in c.
            binder.linkToDeath(connection, 0);
        }
        catch (RemoteException e)
        {
        }
    }
}
