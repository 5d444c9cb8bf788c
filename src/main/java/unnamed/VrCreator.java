/*
 * Declares a Binder interface whose one call, createVrDisplay, sends two object wrappers and
 * returns a VrNativeLibraryLoader. Stub.asInterface returns the local implementation when the
 * binder gives a VrCreator for the IVrCreator descriptor. Otherwise it wraps the binder in Proxy,
 * which marshals the call into a parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface VrCreator extends IInterface {

   public abstract static class Stub extends com.google.vr.sdk.common.deps.b implements VrCreator {
      protected Stub() {
         super((IBinder)null);
      }

      public static VrCreator asInterface(IBinder binder) {
         Object result;
         // A null binder yields null rather than a proxy.
         if(binder == null) {
            result = null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.vr.vrcore.library.api.IVrCreator");
            if(localInterface instanceof VrCreator) {
               result = (VrCreator)localInterface;
            } else {
               result = new VrCreator.Stub.Proxy(binder);
            }
         }

         return (VrCreator)result;
      }

      public static class Proxy extends com.google.vr.sdk.common.deps.a implements VrCreator {
         public Proxy(IBinder binder) {
            super(binder, "com.google.vr.vrcore.library.api.IVrCreator");
         }

         /**
          * Writes the two wrappers in argument order after the interface token and sends
          * transaction 4. It then builds the loader from the reply's binder before recycling the
          * reply parcel.
          */
         public VrNativeLibraryLoader createVrDisplay(ObjectWrapper firstWrapper, ObjectWrapper secondWrapper) throws RemoteException {
            Parcel parcel = this.obtainAndWriteInterfaceToken();
            com.google.vr.sdk.common.deps.c.a(parcel, firstWrapper);
            com.google.vr.sdk.common.deps.c.a(parcel, secondWrapper);
            parcel = this.transactAndReadException(4, parcel);
            VrNativeLibraryLoader loader = VrNativeLibraryLoader.Stub.asInterface(parcel.readStrongBinder());
            parcel.recycle();
            return loader;
         }
      }
   }
}
