/*
 * Turns a binder into a ServiceInterface2: null for a null binder, the same-process object when
 * the binder's local interface for the certificates descriptor already implements it, otherwise a
 * new GoogleCertificatesApiProxy wrapping the remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GoogleCertificatesStub extends BinderBase implements ServiceInterface2 {
	public static ServiceInterface2 asInterface(IBinder iBinder) {
		IInterface iInterface;
		if (iBinder == null) {
			return null;
		}
		if ((iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi")) instanceof ServiceInterface2) {
			return (ServiceInterface2) iInterface;
		}
		return new GoogleCertificatesApiProxy(iBinder);
	}
}
