package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Remote side of a binder interface: holds the remote binder and the interface descriptor. */
public class RemoteBinderBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteBinderBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder rather than this object, as a proxy's asBinder does.
        return this.remote;
    }
}
