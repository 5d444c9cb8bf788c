/*
 * Creates daemon threads, which do not keep the JVM alive on their own, named from a fixed prefix
 * and a running counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Makes daemon threads named prefix-N. */
public final class PrefixThreadFactory extends AtomicLong implements ThreadFactory {

    public final String prefix;

    public PrefixThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // This object is itself the counter, so the first thread is named prefix-1.
        Thread t = new Thread(r, prefix + "-" + incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
