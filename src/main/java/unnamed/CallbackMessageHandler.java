/*
 * Android Handler that runs on the given Looper's thread and passes each message it handles
 * straight to the stored callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler that passes every message on to a callback.
 */
public final class CallbackMessageHandler extends Handler {

    public MessageCallback callback;

    public CallbackMessageHandler(MessageCallback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        callback.onMessage(msg);
    }
}
