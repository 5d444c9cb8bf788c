/*
 * Binds a remote binder to a fixed interface descriptor and adds no methods of its own.
 */
package unnamed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends RemoteBinderBase implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }

}
