/*
 * Binder interface for the service with descriptor
 * com.google.vr.vrcore.common.api.IDaydreamManager, declaring no methods of its own.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface IDaydreamManager extends IInterface {

    public static abstract class Stub extends com.google.vr.sdk.common.deps.b implements IDaydreamManager {

        public static class Proxy extends com.google.vr.sdk.common.deps.a implements IDaydreamManager {

            public Proxy(IBinder iBinder) {
                super(iBinder, "com.google.vr.vrcore.common.api.IDaydreamManager");
            }
        }

        public static IDaydreamManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A caller in the same process gets the local object back directly; otherwise the
            // binder is wrapped in a new Proxy on each call, and a null binder yields null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.vr.vrcore.common.api.IDaydreamManager");
            return queryLocalInterface instanceof IDaydreamManager ? (IDaydreamManager) queryLocalInterface : new Proxy(iBinder);
        }

        protected Stub() {
            super(null);
        }
    }
}
