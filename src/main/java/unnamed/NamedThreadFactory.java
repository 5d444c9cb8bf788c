/*
 * Creates threads for an executor, each a daemon with the given priority and named prefix-N. N
 * comes from the AtomicLong this class extends and is incremented atomically, so the first thread
 * is prefix-1 and threads made at the same time get distinct numbers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Makes daemon threads named prefix-N with the given priority. */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {

    public final String prefix;
    public final int priority;

    public NamedThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, prefix + "-" + incrementAndGet());
        t.setPriority(priority);
        t.setDaemon(true);
        return t;
    }
}
