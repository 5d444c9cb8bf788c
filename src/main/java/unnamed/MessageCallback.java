package unnamed;

import android.os.Message;

/** Told of each message of a CallbackMessageHandler. */
public interface MessageCallback {

    /**
     * Called once for each message the handler receives.
     */
    void onMessage(Message msg);
}
