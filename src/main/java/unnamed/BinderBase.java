package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Local side of a binder interface: the binder is the interface itself. */
public class BinderBase extends Binder implements IInterface {

    /**
     * The object is its own binder, so one instance serves as both the interface and the binder.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }
}
