/*
 * Completes a binder-based service connection for the held client. On failure, the result goes to
 * client.t when that is set and then always to client.a. On success, the binder's descriptor is
 * checked against client.r(), a service interface is obtained from the binder and, if either state
 * change is accepted, client.s is told it is connected.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceConnectionHandler extends GmsClientBase
{
    public w71 client;
    public IBinder binder;

    @Override
    public final void onConnectFailed(ConnectionResult result)
    {
        if (this.client.t != null)
        {
            this.client.t.onConnectionFailed(result);
        }

        this.client.a(result);
    }

    @Override
    public final boolean checkServiceDescriptor() {
        try
        {
            // getInterfaceDescriptor may throw RemoteException, which the catch below turns into a
            // false result.
            String descriptor = this.binder.getInterfaceDescriptor();
            if (!client.r().equals(descriptor))
            {
                String interfaceDescriptor = this.client.r();
                // Logs both descriptors under the GmsClient tag and rejects the binder without
                // creating a service.
                Log.e("GmsClient", new StringBuilder(ViewHelper.addLength(descriptor, ViewHelper.addLength(interfaceDescriptor, 34))).append("service descriptor mismatch: ").append(interfaceDescriptor).append(" vs. ").append(descriptor).toString());
                return false;
            }

            IInterface service = this.client.a(this.binder);
            if (service != null)
            {
                // Either state change counts as success; because of ||, the second is tried only
                // when the first returns false.
                if (client.a(2, 4, service) || client.a(3, 4, service))
                {
                    client.w = null;
                    this.client.c();
                    if (this.client.s != null)
                    {
                        this.client.s.onConnected(null);
                    }

                    return true;
                }

                return false;
            }
        } catch (RemoteException e)
        {
            return false;
        }

        // A null service interface from client.a(binder) ends here as a failure.
        return false;
    }

    public ServiceConnectionHandler(w71 client, int serviceId, IBinder binder, Bundle bundle) {
        super(client, serviceId, bundle);
        this.client = client;
        this.binder = binder;
    }
}
