/*
 * Declares a binder interface whose Stub registers itself under a fixed descriptor and turns a raw
 * IBinder into an IObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface for com.google.android.gms.dynamic.IObjectWrapper
 */
public interface IObjectWrapper extends IInterface {
  public static class Stub extends BinderBase implements IObjectWrapper {

    public Stub() {
      attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }

    public static IObjectWrapper asInterface(IBinder binder) {
      if (binder == null) return null;

      IInterface obj = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");

      if ((obj instanceof IObjectWrapper)) {
        return (IObjectWrapper)obj;
      }

      // When no local implementation matches the descriptor, the binder is wrapped in a proxy.
      return new ObjectWrapperProxy(binder);
    }
  }
}
