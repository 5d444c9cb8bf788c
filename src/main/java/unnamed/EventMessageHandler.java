/*
 * Extracts timing from DASH event-message samples into a sorted map. EmsgTrackOutput forwards
 * every write to a sample queue, and after each sample's metadata it drains the queue, decodes
 * each sample and posts a TimestampPair as message 1 when the scheme is urn:mpeg:dash:event:2012
 * with value 1, 2 or 3. handleMessage folds those pairs into eventTimeMap on the handler's thread,
 * and maybeRefresh is a separate entry point that calls into the owner's ex0.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.IOException;
import java.util.TreeMap;

public final class EventMessageHandler implements Handler.Callback {

    /**
     * Has no methods, but maybeRefresh casts the owner to ex0.c, so any other implementation fails
     * there with ClassCastException.
     */
    public interface EmsgOwner {

    }

    public lx0 manifest;
    public final EmsgOwner owner;
    public final q11 allocator;
    /**
     * Keyed by the time parsed from each event message and holding the smallest sample time seen
     * for that key; TreeMap keeps the keys in ascending order.
     */
    public final TreeMap<Long, Long> eventTimeMap;
    public final Handler handler;
    public final yu0 metadataDecoder;

    public long expiryTimeUs;
    public long lastRefreshUs;
    public long latestRefreshUs;
    public boolean refreshPending;
    public boolean released;

    public EventMessageHandler(lx0 manifest, EmsgOwner owner, q11 allocator) {
        this.manifest = manifest;
        this.owner = owner;
        this.allocator = allocator;
        eventTimeMap = new TreeMap<>();
        handler = new Handler(d31.a(), this);
        metadataDecoder = new yu0();
        // -9223372036854775807L marks a time that is not set
        latestRefreshUs = -9223372036854775807L;
        lastRefreshUs = -9223372036854775807L;
    }

    public final void maybeRefresh() {
        // Acts the first time, while lastRefreshUs is still unset, and afterwards only when
        // latestRefreshUs has moved on; the assignment below makes a repeat call with no new value
        // do nothing.
        if (lastRefreshUs == -9223372036854775807L || lastRefreshUs != latestRefreshUs) {
            refreshPending = true;
            lastRefreshUs = latestRefreshUs;
            ex0 mediaSource = ((ex0.c) owner).this$0;
            mediaSource.A.removeCallbacks(mediaSource.s);
            mediaSource.d();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if (released) {
            return true;
        }
        switch (message.what) {
            case 1:
                TimestampPair timestampPair = (TimestampPair) message.obj;
                long emsgPresentationTimeUs = timestampPair.eventTimeUs;
                // The pair's fields are read crosswise to their names: the map key is the time
                // parsed from the event message and the value is the sample time, matching how
                // EmsgTrackOutput fills TimestampPair.
                long eventTimeUs = timestampPair.presentationTimeUs;
                Long previousEventTime = eventTimeMap.get(eventTimeUs);
                // The earliest sample time wins: with key 5000 holding 2000, a pair with sample
                // time 1500 replaces it, while 2500 leaves 2000 in place.
                if (previousEventTime == null) {
                    eventTimeMap.put(eventTimeUs, emsgPresentationTimeUs);
                } else if (previousEventTime > emsgPresentationTimeUs) {
                    eventTimeMap.put(eventTimeUs, emsgPresentationTimeUs);
                }
                return true;
            default:
                return false;
        }

    }

    public static final class TimestampPair {
        public final long eventTimeUs;
        public final long presentationTimeUs;

        public TimestampPair(long eventTimeUs, long presentationTimeUs) {
            this.eventTimeUs = eventTimeUs;
            this.presentationTimeUs = presentationTimeUs;
        }
    }

    /**
     * Passes eventMessage.g through d31.a and then d31.f; a jo0 thrown on the way yields the unset
     * marker, which callers must test for.
     */
    public static long parseEventTimeUs(EventMessage eventMessage) {
        long id;
        try {
            id = d31.f(d31.a(eventMessage.g));
        } catch (jo0 e) {
            return -9223372036854775807L;
        }
        return id;
    }

    public final class EmsgTrackOutput implements rr0 {

        public final fw0 sampleQueue;
        public final do0 formatHolder;
        public final vu0 buffer;

        public EmsgTrackOutput(fw0 sampleQueue) {
            this.sampleQueue = sampleQueue;
            formatHolder = new do0();
            buffer = new vu0();
        }

        @Override
        public int a(fr0 input, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
            return sampleQueue.a(input, length, allowEndOfInput);
        }

        @Override
        public void a(Format format) {
            sampleQueue.a(format);
        }

        @Override
        public void a(u21 data, int length) {
            sampleQueue.a(data, length);
        }

        @Override
        public void a(long timeUs, int flags, int size, int offset, rr0.a cryptoData) {
            sampleQueue.a(timeUs, flags, size, offset, cryptoData);
            vu0 buffer;
            // Each pass clears the shared buffer before reading into it; only a read result of -4
            // yields a buffer, and any other result goes straight back to the next h() check.
            while (sampleQueue.h()) {
                buffer = null;
                this.buffer.e();
                if (sampleQueue.a(formatHolder, this.buffer, false, false, 0) == -4) {
                    this.buffer.d.flip();
                    buffer = this.buffer;
                }
                if (buffer == null) {
                    continue;
                }
                long timeUs2 = buffer.e;
                Metadata metadata = metadataDecoder.a(buffer);
                // Only the first metadata entry is used, and it is cast to EventMessage, so any
                // other entry type throws ClassCastException.
                EventMessage eventMessage = (EventMessage) metadata.a(0);
                String schemeIdUri = eventMessage.b;
                String messageData = eventMessage.c;
                if ("urn:mpeg:dash:event:2012".equals(schemeIdUri)
                        && ("1".equals(messageData) || "2".equals(messageData) || "3".equals(messageData))) {
                    long emsgPresentationTimeUs = parseEventTimeUs(eventMessage);
                    if (emsgPresentationTimeUs != -9223372036854775807L) {
                        TimestampPair timestampPair = new TimestampPair(timeUs2, emsgPresentationTimeUs);
                        // The map is updated through a message rather than directly, so
                        // eventTimeMap is only changed on the handler's thread.
                        handler.sendMessage(handler.obtainMessage(1, timestampPair));
                    }
                }
            }
            sampleQueue.a(sampleQueue.c.c());
        }
    }
}
