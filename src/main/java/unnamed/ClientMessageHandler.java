/*
 * Handles state messages for a RemoteServiceClient on the given Looper. A message is acted on only
 * while its arg1 matches the client's generation counter, and stale callback messages are
 * discarded. Failure messages 3, 4 and 5 build a ConnectionResult and report it to
 * progressCallbacks and to onConnectionFailed. Message 6 records a suspension. Callback messages
 * 1, 2 and 7 carry a PendingCallback in obj, which is delivered or discarded depending on whether
 * the client is connecting or connected.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ClientMessageHandler extends Handler {
    public RemoteServiceClient client;

    public ClientMessageHandler(RemoteServiceClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    /**
     * Messages 1, 2 and 7 carry a PendingCallback in obj, and it must be either delivered or
     * discarded.
     */
    public static boolean isCallbackMessage(Message message) {
        int what = message.what;
        return what == 2 || what == 1 || what == 7;
    }

    @Override
    public final void handleMessage(Message message) {
        // arg1 holds the generation at send time. A mismatch means the message belongs to an
        // earlier generation, so it is dropped and its callback, if it has one, is released.
        if (this.client.generation.get() != message.arg1) {
            if (isCallbackMessage(message)) {
                ((PendingCallback) message.obj).discard();
            }

        } else {
            int what = message.what;
            // Messages 1, 7, 4 and 5 are only acted on while the client is connecting; otherwise
            // their callback is discarded.
            if ((what == 1 || what == 7 || what == 4 || what == 5) && !this.client.isConnecting()) {
                ((PendingCallback) message.obj).discard();
            } else {
                what = message.what;
                ConnectionResult result;
                if (what == 4) {
                    // The error code arrives in arg2, and the result is stored on the client so
                    // that later handling can read it.
                    this.client.lastConnectionResult = new ConnectionResult(message.arg2, (PendingIntent) null, (String) null);
                    boolean fallbackAvailable = false;
                    if (!this.client.fallbackAttempted && !TextUtils.isEmpty(this.client.getFallbackClassName())
                            && !TextUtils.isEmpty(null)) {
                        try {
                            Class.forName(this.client.getFallbackClassName());
                            fallbackAvailable = true;
                        } catch (ClassNotFoundException e) {
                        }
                    }

                    if (fallbackAvailable && !this.client.fallbackAttempted) {
                        this.client.updateState(3, null);
                        return;
                    }

                    result = this.client.lastConnectionResult;
                    if (result == null) {
                        result = new ConnectionResult(8, (PendingIntent) null, (String) null);
                    }

                    this.client.progressCallbacks.onConnectionResult(result);
                    this.client.onConnectionFailed(result);
                } else if (message.what == 5) {
                    // A 5 message relies on a result stored earlier; if there is none, a result
                    // with code 8 is reported instead.
                    result = this.client.lastConnectionResult;
                    if (result == null) {
                        result = new ConnectionResult(8, (PendingIntent) null, (String) null);
                    }

                    this.client.progressCallbacks.onConnectionResult(result);
                    this.client.onConnectionFailed(result);
                } else if (message.what == 3) {
                    PendingIntent intent;
                    // obj may carry a resolution PendingIntent; any other object there is ignored.
                    if (message.obj instanceof PendingIntent) {
                        intent = (PendingIntent) message.obj;
                    } else {
                        intent = null;
                    }

                    result = new ConnectionResult(message.arg2, intent, (String) null);
                    this.client.progressCallbacks.onConnectionResult(result);
                    this.client.onConnectionFailed(result);
                } else if (message.what == 6) {
                    // Suspension sets state 5 before the callbacks run. The cause from arg2 and
                    // the current time are recorded, and replaceState(5, 1) runs last.
                    this.client.updateState(5, null);
                    ClientConnectionCallbacks callbacks = this.client.connectionCallbacks;
                    if (callbacks != null) {
                        callbacks.onConnectionSuspended(message.arg2);
                    }

                    this.client.lastSuspendCause = message.arg2;
                    this.client.lastSuspendTime = System.currentTimeMillis();
                    this.client.replaceState(5, 1, null);
                } else if (message.what == 2 && !this.client.isConnected()) {
                    ((PendingCallback) message.obj).discard();
                } else if (isCallbackMessage(message)) {
                    ((PendingCallback) message.obj).deliver();
                } else {
                    // Any other code that reaches here is logged with a stack trace through
                    // Log.wtf and is otherwise ignored.
                    Log.wtf("GmsClient", ViewHelper.buildMessage(45, "Don't know how to handle message: ", message.what), new Exception());
                }
            }
        }
    }
}
