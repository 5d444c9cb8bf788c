package unnamed;

import android.os.Message;

/** Handles the messages a Handler receives. */
public interface MessageHandler {

    /**
     * Called on the thread of the Handler's looper.
     */
    void handleMessage(Message msg);
}
