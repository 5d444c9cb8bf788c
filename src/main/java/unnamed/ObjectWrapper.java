/*
 * An IInterface whose stub only passes its interface descriptor string to the superclass
 * constructor.
 */
package unnamed;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    class ObjectWrapperStub extends com.google.vr.sdk.common.deps.b implements ObjectWrapper {

        public ObjectWrapperStub() {
            super("com.google.vr.vrcore.library.api.IObjectWrapper");
        }
    }
}
