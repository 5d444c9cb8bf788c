/*
 * Wraps an ExecutorService so that neither rejected submissions nor exceptions thrown by tasks
 * reach the caller. Task exceptions are logged under the tag "CrashlyticsCore" at error level when
 * LoggerProvider allows it. A rejection makes each method return null, so callers must treat a
 * null Future or result as "not run or failed".
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class SafeExecutor {

    public final ExecutorService executor;

    public SafeExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Returns the executor's Future when accepted; because the wrapper catches Exception inside
     * run, the Future completes normally even when the task throws. Errors are not caught.
     */
    public Future<?> submitSafely(final Runnable task) {
        try {
            return executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } catch (Exception e) {
                        if (LoggerProvider.get().isLoggable("CrashlyticsCore", Log.ERROR)) {
                            Log.e("CrashlyticsCore", "Failed to execute task.", e);
                        }
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            // Rejection only checks loggability and writes nothing, then falls through to return
            // null.
            LoggerProvider.get().isLoggable("CrashlyticsCore", Log.DEBUG);
        }

        return null;
    }

    /**
     * Submits a {@link Callable}, waits for its result and catches/logs any RejectedExecutionException
     * or other Exceptions. On the main thread the wait is limited to 4 seconds.
     */
    public <T> T executeBlocking(Callable<T> runnable) {
        try {
            // Detects the main thread by comparing its Looper with the current one.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // On the main thread the wait is capped at 4 seconds; a timeout is caught below,
                // logged and returns null, but the submitted task is not cancelled and may keep
                // running.
                return executor.submit(runnable).get(4L, TimeUnit.SECONDS);
            }

            // Off the main thread the wait has no limit; a task exception arrives as
            // ExecutionException and is logged.
            return executor.submit(runnable).get();
        } catch (RejectedExecutionException e) {
            LoggerProvider.get().isLoggable("CrashlyticsCore", Log.DEBUG);
        } catch (Exception e) {
            if (LoggerProvider.get().isLoggable("CrashlyticsCore", Log.ERROR)) {
                Log.e("CrashlyticsCore", "Failed to execute task.", e);
            }
        }

        return null;
    }

    /**
     * Submits a {@link Callable} and catches/logs any RejectedExecutionException or other Exceptions
     */
    public <T> Future<T> submitCallableSafely(final Callable<T> task) {
        try {
            // The wrapper returns null when the task throws, so get on the returned Future yields
            // null instead of throwing ExecutionException.
            return executor.submit(new Callable<T>() {
                @Override
                public T call() throws Exception {
                    try {
                        return task.call();
                    } catch (Exception e) {
                        if (LoggerProvider.get().isLoggable("CrashlyticsCore", Log.ERROR)) {
                            Log.e("CrashlyticsCore", "Failed to execute task.", e);
                        }

                        return null;
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            LoggerProvider.get().isLoggable("CrashlyticsCore", Log.DEBUG);
        }

        // Reached only after the executor rejected the task.
        return null;
    }

}
