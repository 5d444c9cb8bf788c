/*
 * Binder interface for a remote service named by a fixed descriptor string. Stub.asInterface turns
 * an IBinder into this interface. Proxy sends each call as a transaction: it writes the interface
 * token and arguments into a Parcel, transacts with a per-method code and reads back a long
 * result.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface VrNativeLibraryLoader extends IInterface {
  abstract class Stub extends com.google.vr.sdk.common.deps.b implements VrNativeLibraryLoader {
    /**
     * A null binder gives null. A binder whose local interface already implements this type is
     * returned directly, and any other binder is wrapped in a Proxy.
     */
    public static VrNativeLibraryLoader asInterface(IBinder binder) {
      if(binder == null) {
        return null;
      }

      IInterface localInterface = binder.queryLocalInterface("com.google.vr.vrcore.library.api.IVrNativeLibraryLoader");
      return localInterface instanceof VrNativeLibraryLoader?((VrNativeLibraryLoader)localInterface):new Proxy(binder);
    }

    protected Stub() {
      super(null);
    }

    public static class Proxy extends com.google.vr.sdk.common.deps.a implements VrNativeLibraryLoader {
      public Proxy(IBinder binder) {
        super(binder, "com.google.vr.vrcore.library.api.IVrNativeLibraryLoader");
      }

      public long computeValue(int first, int second, int third) throws RemoteException {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        // Arguments are written in this order, and the receiving side must read them back in the
        // same order.
        parcel.writeInt(first);
        parcel.writeInt(second);
        parcel.writeInt(third);
        // Codes 2, 4 and 5 select the remote method; the returned parcel is read once and then
        // recycled, so it must not be used afterwards.
        parcel = this.transactAndReadException(2, parcel);
        long result = parcel.readLong();
        parcel.recycle();
        return result;
      }

      public long getLatestTimestamp() throws RemoteException {
        Parcel reply = this.transactAndReadException(4, this.obtainAndWriteInterfaceToken());
        long result = reply.readLong();
        reply.recycle();
        return result;
      }

      public long lookupValue(String first, String second) throws RemoteException {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        parcel.writeString(first);
        parcel.writeString(second);
        parcel = this.transactAndReadException(5, parcel);
        long result = parcel.readLong();
        parcel.recycle();
        return result;
      }
    }
  }
}
