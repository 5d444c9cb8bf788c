/*
 * Adds nothing to MediaControllerTokenImpl: the constructor passes the context and session token
 * on, along with any RemoteException.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

public class MediaControllerCompatImpl extends MediaControllerTokenImpl {

    public MediaControllerCompatImpl(Context context, MediaSessionCompat.Token token) throws RemoteException {
        super(context, token);
    }
}
