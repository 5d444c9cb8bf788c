/*
 * Binder interface for a remote YouTube service. asInterface returns the local implementation when
 * the binder lives in this process, and otherwise wraps the binder in Proxy, which turns each call
 * into a Parcel transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface YouTubeService
  extends IInterface
{
  public static abstract class Stub
    extends Binder
    implements YouTubeService
  {
    public static YouTubeService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.youtube.player.internal.IYouTubeService");
      // A null or foreign local interface means the binder is remote, so its calls must go through
      // Proxy.
      if ((localInterface != null) && ((localInterface instanceof YouTubeService))) {
        return (YouTubeService)localInterface;
      }
      return new Stub.Proxy(binder);
    }
    
    public static final class Proxy
      implements YouTubeService
    {
      public IBinder remote;
      
      public Proxy(IBinder remote)
      {
        this.remote = remote;
      }
      
      @Override
      public final IBinder asBinder()
      {
        return this.remote;
      }
      
      public final IBinder getService()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.youtube.player.internal.IYouTubeService");
          // The interface token is written first so that the receiving Stub can check the
          // descriptor; code 1 selects getService, and flags 0 make the call wait for the reply.
          this.remote.transact(1, data, reply, 0);
          // readException rethrows any exception the remote side reported before the result is
          // read, and the finally block recycles both Parcels on every path.
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public final void setEnabled(boolean enabled)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.youtube.player.internal.IYouTubeService");
          // The boolean is sent as an int, 1 for true and 0 for false, under transaction code 3.
          data.writeInt(enabled ? 1 : 0);
          this.remote.transact(3, data, reply, 0);
          reply.readException();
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
