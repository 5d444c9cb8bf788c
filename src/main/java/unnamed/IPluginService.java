package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of a plugin service: the host asks the bound service to register its
 * fragments in the ComponentRegistry. Plugins run in the app's own process, so the binder is
 * always the local Stub.
 */
public interface IPluginService extends IInterface {
    String DESCRIPTOR = "unnamed.IPluginService";

    void registerComponents(String name) throws RemoteException;

    abstract class Stub extends Binder implements IPluginService {
        public Stub() {
            // Registers this stub under DESCRIPTOR so that queryLocalInterface, and so
            // asInterface, can find it.
            attachInterface(this, DESCRIPTOR);
        }

        public static IPluginService asInterface(IBinder binder) {
            // A binder from another process has no local interface, so this returns null and not a
            // proxy.
            return binder == null ? null : (IPluginService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
