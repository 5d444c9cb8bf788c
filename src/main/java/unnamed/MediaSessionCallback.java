package unnamed;

import android.os.IInterface;

/** Binder interface of a media controller's callback, as IMediaSession registers it. */
public interface MediaSessionCallback extends IInterface {
}
