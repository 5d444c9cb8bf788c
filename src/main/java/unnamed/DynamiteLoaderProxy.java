package unnamed;

import android.os.IBinder;

/**
 * Implementation of {@link DynamiteLoader} that delegates to a
 * {@link RemoteBinderBase} for RPC.
 */
public final class DynamiteLoaderProxy extends RemoteBinderBase implements DynamiteLoader {

	/**
	 * Constructs a new stub proxy.
	 *
	 * @param remote
	 *            the remote binder that should be called.
	 */
	public DynamiteLoaderProxy(final IBinder remote) {
		// The descriptor passed to RemoteBinderBase must equal the one declared by the remote
		// binder.
		super(remote, "com.google.android.gms.dynamite.IDynamiteLoader");
	}

}
