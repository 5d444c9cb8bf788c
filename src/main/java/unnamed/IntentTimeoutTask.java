/*
 * Runnable that ends the held service by calling finish when run, after reading the action of the
 * held intent; both are set only by its constructor.
 */
package unnamed;

import android.content.Intent;

public final class IntentTimeoutTask implements Runnable {
    public ServiceLifecycle service;
    public Intent intent;

    public IntentTimeoutTask(ServiceLifecycle service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public final void run() {
        String action = this.intent.getAction();
        StringBuilder sb = new StringBuilder(CapacityUtils.lengthPlus(action, 61));
        sb.append("Service took too long to process intent: ");
        sb.append(action);
        sb.append(" App may get closed.");
        sb.toString();
        this.service.finish();
    }
}
