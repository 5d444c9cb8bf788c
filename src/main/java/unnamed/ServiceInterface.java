/*
 * A binder interface with two calls, each able to throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceInterface extends IInterface
{
    int getVersion() throws RemoteException;

    l91 getResolution() throws RemoteException;
}
