/*
 * A queued task that holds one key, value and timestamp and writes them through EventLogger.write
 * to the sink it is given when run.
 */
package unnamed;

public class EventWriterCallback implements EventQueue.Task {
    public final String key;
    public final String value;
    public final long timestamp;

 
    public EventWriterCallback(EventQueue queue, String key, String value, long timestamp)
    {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public void run(EventSink eventSink) throws Exception
    {
        // Any exception from the write passes straight to whoever calls run, because run declares
        // throws Exception and catches nothing.
        EventLogger.write(eventSink, this.key, this.value, this.timestamp);
    }
}
