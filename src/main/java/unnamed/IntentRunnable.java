package unnamed;

import android.util.Log;

/**
 * Hands the intent of a {@link ServiceLifecycle} to the handler of an {@link IntentServiceHost}
 * and then reports it finished.
 */
public final class IntentRunnable implements Runnable {

  /** The host whose handler receives the intent. */
  public IntentServiceHost service;

  /** The pending intent and its completion callback. */
  public ServiceLifecycle intent;

  /**
   * Creates the runnable.
   *
   * @param service The host whose handler receives the intent.
   * @param intent The pending intent and its completion callback.
   */
  public IntentRunnable(IntentServiceHost service, ServiceLifecycle intent) {
    super();
    this.service = service;
    this.intent = intent;
  }

  @Override
  public final void run() {
    // The result is discarded, so this call has no effect on what runs next.
    Log.isLoggable("EnhancedIntentService", 3);

    // The intent is passed to the host's handler first, and the lifecycle is told it is finished
    // only afterwards.
    service.handler.handleIntent(intent.intent);

    intent.onFinished();
  }
}
