/*
 * Adapts a MessageHandler to Handler.Callback so that a Handler sends every message to it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class ForwardingHandlerCallback implements Handler.Callback {

  public final MessageHandler forwarder;

  public ForwardingHandlerCallback(MessageHandler forwarder) {
    this.forwarder = forwarder;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    forwarder.handleMessage(msg);
    // Returning true means the Handler does not also run its own handleMessage.
    return true;
  }
}
