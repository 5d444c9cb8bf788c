/*
 * Base media controller callback with empty hooks for session events and binder death.
 * CallbackStubBase is the binder-side stub: each remote callback looks up this object through a
 * weak reference and forwards the event to dispatchEvent as a numeric code plus payload.
 * binderDied routes to onServiceDied.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MediaControllerCallback implements IBinder.DeathRecipient {

    /**
     * Holding the callback weakly lets it be collected while the stub is still registered; events
     * arriving after that are dropped.
     */
    public static class CallbackStubBase extends ControllerCallbackBinder.Stub {

        public final WeakReference<MediaControllerCallback> callbackRef;

        public CallbackStubBase(
                MediaControllerCallback callback) {
            callbackRef =
                    new WeakReference<>(callback);
        }

        @Override
        public void onMetadataChanged(final MediaMetadataCompat metadata) throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                // Codes used by the stub are 3 metadata, 4 volume info, 5 queue, 6 queue title, 7
                // extras and 8 session destroyed; the third argument is always null.
                callback.dispatchEvent(3, metadata, null);
            }
        }

        @Override
        public void onSessionDestroyed() throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.dispatchEvent(8, null, null);
            }
        }

        @Override
        public void onQueueChanged(final List<MediaSessionCompat.QueueItem> queue) throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.dispatchEvent(5, queue, null);
            }
        }

        @Override
        public void onQueueTitleChanged(final CharSequence queueTitle) throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.dispatchEvent(6, queueTitle, null);
            }
        }

        @Override
        public void onExtrasChanged(final Bundle extras) throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.dispatchEvent(7, extras, null);
            }
        }

        @Override
        public void onVolumeInfoChanged(ParcelableVolumeInfo pvi) throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                // A null ParcelableVolumeInfo is forwarded as a null payload; otherwise its five
                // fields are copied, in order, into a PlaybackVolumeInfo.
                PlaybackVolumeInfo info = null;
                if (pvi != null) {
                    info = new PlaybackVolumeInfo(pvi.b, pvi.c,
                            pvi.d, pvi.e, pvi.f);
                }
                callback.dispatchEvent(4, info, null);
            }
        }
    }

    public boolean registered;

    public MediaControllerCallback() {
        // The wrapper gets only a WeakOwnerHolder, so it refers to this callback weakly.
        new CallbackWrapper<>(
                new WeakOwnerHolder(this));
    }

    /**
     * Empty here; every stub event ends in this method, so reacting to events needs an override.
     */
    public void dispatchEvent(int event, Object obj, Bundle objBundle) {
    }

    public void onPlaybackPaused() {
    }

    public void onPlaybackStopped() {
    }

    public void onSkipToNext() {
    }

    /**
     * Death of the remote binder is reported through onServiceDied.
     */
    @Override
    public void binderDied() {
        onServiceDied();
    }

    public void onSessionReady() {
    }

    public void onSessionDestroyed() {
    }

    public void onSkipToPrevious() {
    }

    public void onServiceDied() {
    }

    /**
     * Keeps the owning callback weakly, so holding this object does not keep the owner reachable.
     */
    public static class WeakOwnerHolder implements CallbackTarget {
        public final WeakReference<MediaControllerCallback> ownerRef;

        public WeakOwnerHolder(MediaControllerCallback owner) {
            this.ownerRef = new WeakReference<>(owner);
        }
    }

    public void onFastForward() {
    }

    public void onRewind() {
    }
}
