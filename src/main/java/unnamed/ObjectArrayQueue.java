package unnamed;

/**
 * An append-only list of fixed-size segments: each segment holds capacity items and, in its last
 * slot, the next segment.
 */
public final class ObjectArrayQueue<T> {

    /** Marks a type that reads such a queue. */
    public interface ArrayQueueAcceptor<T> {
    }

    public final int capacity;
    public final Object[] buffer;
    public Object[] tail;
    public int offset;

    public ObjectArrayQueue(int capacity) {
        this.capacity = capacity;
        // One slot more than capacity, for the link to the next segment.
        this.buffer = new Object[capacity + 1];
        this.tail = buffer;
    }

    public void add(T value) {
        final int c = capacity;
        int o = offset;
        // When the segment is full, a new one is linked into its last slot and filling restarts at
        // 0. E.g. capacity 4: the fifth add opens segment two.
        if (o == c) {
            Object[] next = new Object[c + 1];
            tail[c] = next;
            tail = next;
            o = 0;
        }
        tail[o] = value;
        offset = o + 1;
    }
}
