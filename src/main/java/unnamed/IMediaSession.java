/*
 * Binder interface for a media session, with a Stub that turns an IBinder into an IMediaSession
 * and a Proxy that marshals calls across processes. asInterface returns null for a null binder. It
 * returns the local object when the binder lives in this process and implements the interface, and
 * otherwise wraps the remote binder in a Proxy. Both sides must use the same descriptor string for
 * the interface token to be accepted.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IMediaSession
        extends IInterface
{
    public static abstract class Stub
            extends Binder
            implements IMediaSession
    {
        public static IMediaSession asInterface(IBinder obj)
        {
            if (obj == null) {
                return (IMediaSession)null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if ((iin != null) && ((iin instanceof IMediaSession))) {
                return (IMediaSession)iin;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements IMediaSession
        {
            public IBinder remote;

            public Proxy(IBinder mRemote)
            {
                this.remote=mRemote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            public void registerCallbackListener(MediaSessionCallback cb)
                    throws RemoteException
            {
                Parcel data=Parcel.obtain();
                Parcel reply=Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    IBinder callbackBinder=null;
                    // A null callback is sent as a null binder.
                    if (cb!=null) {
                        callbackBinder=cb.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    // Transaction code 3 with flags 0 is a blocking two-way call. readException
                    // rethrows any exception the remote side wrote, and the finally block recycles
                    // both parcels even when transact throws RemoteException.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
