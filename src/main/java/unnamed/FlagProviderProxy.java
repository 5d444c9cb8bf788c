/*
 * Binds a remote IBinder to the FlagProvider interface under a fixed descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class FlagProviderProxy extends RemoteBinderBase implements FlagProvider {

  public FlagProviderProxy(IBinder binder) {
    super(binder, "com.google.android.gms.flags.IFlagProvider");
  }
}
