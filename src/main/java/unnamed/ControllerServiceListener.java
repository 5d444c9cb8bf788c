/*
 * Binder listener whose Stub decodes incoming transactions by code. Code 1 replies with no
 * exception and the integer 25. Code 2 reads a state integer and hands it to
 * ControllerServiceBridge.a when field a yields a bridge. Any other code returns false as
 * unhandled. Both handled codes cast this to ControllerServiceBridge.b, so only that subclass can
 * serve them.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.vr.vrcore.controller.api.ControllerServiceBridge;

public interface ControllerServiceListener extends IInterface {

  public abstract static class Stub extends com.google.vr.sdk.common.deps.b
      implements ControllerServiceListener {
    public Stub() {
      super("com.google.vr.vrcore.controller.api.IControllerServiceListener");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      if (code == 1) {

        ControllerServiceBridge.b serviceBridge = (ControllerServiceBridge.b) this;
        reply.writeNoException();
        reply.writeInt(25);
        return true;

      } else if (code != 2) {
        return false;
      } else {

        int state = data.readInt();
        ControllerServiceBridge controllerServiceBridge = ((ControllerServiceBridge.b) this).a.get();
        // When no bridge is present, the state is read and dropped, but the call still reports the
        // transaction as handled.
        if (controllerServiceBridge != null) {
          ControllerServiceBridge.a(controllerServiceBridge, state);
        }
        return true;
      }
    }

  }
}
