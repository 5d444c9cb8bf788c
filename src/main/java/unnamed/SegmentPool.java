/*
 * Process-wide pool of Segment objects kept as a singly linked list in static head, with byteCount
 * counting 8192 bytes per pooled segment. obtain pops from the list and recycle pushes onto it,
 * both under the INSTANCE lock.
 */
package unnamed;

public final class SegmentPool {
    public static final SegmentPool INSTANCE = new SegmentPool();
    public static Segment head;
    public static long byteCount;

    public final Segment obtain() {
        synchronized (this) {
            Segment result = head;
            if (result != null) {
                SegmentPool.head = result.next;
                result.next = (Segment) null;
                byteCount -= (long) 8192;
                return result;
            }
        }
        // An empty pool falls through to a fresh segment, created outside the lock.
        return new Segment();
    }

    public final void recycle(Segment segment) {
        if (segment == null) {
            KotlinPreconditions.throwParameterIsNullException("segment");
            throw null;
        }
        boolean unlinked;
        if (segment.next == null && segment.prev == null) {
            unlinked = true;
        } else {
            unlinked = false;
        }

        if (!unlinked) {
            throw (new IllegalArgumentException("Failed requirement.".toString()));
        } else if (!segment.shared) {
            synchronized (this) {
                // The cap of 65536 bytes holds at most 8 segments; past that the segment is simply
                // not pooled.
                if(byteCount + (long) 8192 <= 65536L) {
                    byteCount += (long) 8192;
                    segment.next = head;
                    segment.limit = 0;
                    segment.pos = segment.limit;
                    head = segment;
                }

            }
        }
    }
}
