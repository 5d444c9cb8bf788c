/*
 * Wraps the given IBinder together with a fixed interface descriptor string, and hands both to
 * RemoteBinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class GoogleCertificatesApiProxy extends RemoteBinderBase implements ServiceInterface2 {
    public GoogleCertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
