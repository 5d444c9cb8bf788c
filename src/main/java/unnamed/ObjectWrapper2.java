/*
 * Binder interface whose stub registers itself under a fixed descriptor string so that a binder
 * received from elsewhere can be turned back into an ObjectWrapper2. asInterface returns the local
 * object when the binder lives in this process and already implements the interface, and otherwise
 * wraps it in ObjectWrapperProxy, which only keeps the remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ObjectWrapper2 extends IInterface {
    class ObjectWrapperStub extends Binder implements ObjectWrapper2 {

        public ObjectWrapperStub() {
            // Registering the descriptor is what lets queryLocalInterface in asInterface find this
            // object again.
            attachInterface(this, "com.google.android.youtube.player.internal.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.youtube.player.internal.dynamic.IObjectWrapper");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ObjectWrapper2)) ? new ObjectWrapperProxy(iBinder) : (ObjectWrapper2) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                // This code is answered by writing the descriptor into the reply; every other code
                // goes to Binder's default handling.
                case 1598968902:
                    parcel2.writeString("com.google.android.youtube.player.internal.dynamic.IObjectWrapper");
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public static final class ObjectWrapperProxy implements ObjectWrapper2 {
            public IBinder remote;

            public ObjectWrapperProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
