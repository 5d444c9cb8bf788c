/*
 * Client for the remote measurement service, built on GmsClient with the context's connection
 * supervisor, the API availability instance, a fixed numeric code and the two callbacks. It
 * supplies the service descriptor and start action strings. asInterface returns null for a null
 * binder. It returns the local object when the binder's local interface is an IServiceInfo, and
 * otherwise wraps the binder in a ServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends GmsClient {

    public MeasurementServiceClient(
            Context context,
            Looper looper,
            ConnectionCallbacks2 connectionCallbacks,
            ConnectionListener connectionListener) {

        super(context,
                looper,
                ConnectionSupervisor.getInstance(context),
                ApiAvailability.INSTANCE,
                93,
                connectionCallbacks,
                connectionListener,
                null);

        // Both callbacks are checked only after the super call, because Java requires super to
        // come first in a constructor.
        ParcelReader.checkNotNull(connectionCallbacks);
        ParcelReader.checkNotNull(connectionListener);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        return queryLocalInterface instanceof IServiceInfo
                ? (IServiceInfo) queryLocalInterface
                : new ServiceProxy(iBinder);
    }
}
