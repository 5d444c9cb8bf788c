/*
 * Logger that turns each debug, error or info call into a LogEvent tagged with this logger's
 * source and appends it to a queue handed in by the caller. The queue is not copied, so whoever
 * holds it sees events in call order. getName returns the source name captured at construction.
 */
package unnamed;

import java.util.Queue;

/** Logger that records its events into a queue. */
public class QueuedLogger implements Logger2 {

    public LogSource source;

    public String name;

    /**
     * Shared with the constructor's caller; Queue.add on a capacity-bounded queue throws
     * IllegalStateException when full.
     */
    public Queue<LogEvent> events;

    public QueuedLogger(LogSource source, Queue<LogEvent> events) {
        this.source = source;
        // Copied once, so later reassignment of source.name does not change getName.
        this.name = source.name;
        this.events = events;
    }

    @Override
    public void debug(String logLine, Object arg0) {
        // The single argument is wrapped in a one-element array to fit the common log signature.
        log(LogLevel.DEBUG, logLine, new Object[]{arg0}, null);
    }

    @Override
    public void error(String logLine) {
        log(LogLevel.ERROR, logLine, null, null);
    }

    /**
     * Every public logging method funnels here; each call adds exactly one event to the queue.
     */
    public final void log(LogLevel level, String line, Object[] args, Throwable error) {
        LogEvent event = new LogEvent();
        System.currentTimeMillis();
        event.source = source;
        Thread.currentThread().getName();
        events.add(event);
    }

    @Override
    public void info(String logLine) {
        log(LogLevel.INFO, logLine, null, null);
    }

    @Override
    public String getName() {
        return name;
    }
}
