/*
 * Static pass-throughs to RxJavaPlugins and Exceptions for error reporting and runnable wrapping.
 * Helpers run scheduler callables and handler functions, turn any throwable into an unchecked one
 * and reject null results, and the class also builds a named fixed thread pool and okio wrappers
 * for files and streams. The only shared state is the public static context and scheduler handler
 * fields, which any caller can read or replace. The constructor is protected, so the class is used
 * statically or through subclasses.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * Shared glue: the error and scheduling hooks of the reactive classes (rxjava's RxJavaPlugins), and small I/O and
 * thread helpers (okio).
 */
public class ComponentBinder {
    /** Application context for the download classes. */
    public static Context appContext;

    /** Scheduler hooks; when one is null the default applies. */
    @SuppressWarnings("rawtypes")
    public static ThrowingFunction singleInitHandler, computationInitHandler, ioInitHandler, newThreadInitHandler,
            ioHandler;

    protected ComponentBinder() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * onError and reportError behave the same: both reach RxJavaPlugins.onError, which uses the
     * installed error handler when one is set.
     */
    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /**
     * onSchedule and wrap both return what RxJavaPlugins.onSchedule gives, which is the same
     * runnable when no schedule hook is installed.
     */
    public static Runnable onSchedule(Runnable run) {
        return RxJavaPlugins.onSchedule(run);
    }

    public static Runnable wrap(Runnable run) {
        return RxJavaPlugins.onSchedule(run);
    }

    public static <S> S callScheduler(Callable<S> task) {
        // The null check runs inside the try, so its NullPointerException is rethrown unchanged by
        // Exceptions.propagate, like any runtime exception. Checked exceptions come out wrapped in
        // a RuntimeException.
        try {
            return Objects.requireNonNull(task.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static <S> S applyInitHandler(ThrowingFunction<Callable<S>, S> handler, Callable<S> task) {
        // Runs the handler through apply, so its failures surface unchecked. A null scheduler is
        // then rejected with the same message as callScheduler.
        return Objects.requireNonNull(apply(handler, task), "Scheduler Callable result can't be null");
    }

    public static <T, R> R apply(ThrowingFunction<T, R> f, T value) {
        try {
            return f.apply(value);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static ExecutorService newExecutor(int threads, final String name) {
        // Example: newExecutor(2, "io") names its threads io-1 and io-2 as they are created. The
        // counter lives in this one thread factory, so each pool starts numbering at 1, and
        // replacement threads keep counting up.
        return Executors.newFixedThreadPool(threads, new ThreadFactory() {
            final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, name + "-" + count.incrementAndGet());
            }
        });
    }

    public static OutputStream outputStream(File file) throws FileNotFoundException {
        // Creates the file or truncates an existing one; the caller owns the stream and must close
        // it.
        return new java.io.FileOutputStream(file);
    }

    public static BufferedSink sink(OutputStream out) {
        // Closing the returned buffered sink also closes out.
        return Okio.buffer(Okio.sink(out));
    }

    public static Sink sink(File file) throws FileNotFoundException {
        return Okio.sink(file);
    }

    public static BufferedSink buffer(Sink sink) {
        return Okio.buffer(sink);
    }
}
