package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import java.util.concurrent.Executor;

/**
 * Implementation of {@link Executor} which runs each task
 * on a new {@link HandlerThread}.
 */
public class HandlerThreadExecutor implements Executor {


    /**
     * Every call starts its own thread, so two tasks may run at the same time and in any order.
     */
    public void execute(Runnable r) {
        HandlerThread handlerThread = new HandlerThread("");
        handlerThread.start();

        Handler handler = new Handler(handlerThread.getLooper());

        handler.post(r);

        // the thread ends once the posted task has run
        handlerThread.quitSafely();
    }
}
