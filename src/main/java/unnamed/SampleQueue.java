/*
 * Keeps per-sample metadata for a media track (time, byte offset, size, flags, crypto data, format
 * and source id) in parallel ring-buffer arrays that grow by 1000 slots when full. The live
 * samples fill length slots starting at relativeStartIndex, and useNext is the read position
 * counted from the first of them. The writer calls setUpstreamFormat and then commitSample; the
 * reader calls readData. The skip and discard methods move the front or trim the tail, and most of
 * them return the byte offset where retained data now starts or ends. Flag bit 1 is the keyframe
 * mark. The final helpers and discardUpstreamSamples are not synchronized themselves.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class SampleQueue {
    /**
     * Number of samples ever discarded from the front. Adding it to a relative position gives an
     * absolute sample index, which seekTo and discardUpstreamSamples use.
     */
    public int absoluteStartIndex;
    public TrackOutput.CryptoInfo[] cryptoDatas;
    public Format[] formats;
    public int[] sourceIds;
    /**
     * Read position within 0..length, counted from the first live sample; discardSamples clamps it
     * at 0 when it drops samples past it.
     */
    public int useNext;
    /**
     * Array slot that holds the first live sample; kept below capacity.
     */
    public int relativeStartIndex;
    public int length;
    /**
     * Starts at Long.MIN_VALUE so that the first Math.max in updateLargestQueuedTimestamp takes
     * the sample's time.
     */
    public long largestQueuedTimestampUs;
    public long largestDiscardedTimestampUs;
    public Format upstreamFormat;
    public boolean upstreamKeyframeRequired;
    public boolean upstreamFormatRequired;
    public int upstreamSourceId;
    /**
     * Length of every parallel array; commitSample raises it by 1000 whenever length reaches it.
     */
    public int capacity = 1000;
    public long[] timesUs;
    public long[] offsets;
    public int[] sizes;
    public int[] flags;


    public SampleQueue() {
        sourceIds = new int[capacity];
        offsets = new long[capacity];
        timesUs = new long[capacity];
        sizes = new int[capacity];
        flags = new int[capacity];
        cryptoDatas = new TrackOutput.CryptoInfo[capacity];
        formats = new Format[capacity];
        largestDiscardedTimestampUs = Long.MIN_VALUE;
        largestQueuedTimestampUs = Long.MIN_VALUE;
        upstreamFormatRequired = true;
        upstreamKeyframeRequired = true;
    }

    public synchronized long getReadableTimestampUs() {
        // Returns -1 when nothing has been read. Otherwise it drops every already-read sample from
        // the front and returns the byte offset that discardSamples reports.
        if (useNext == 0) return -1L;
        return discardSamples(useNext);
    }

    public synchronized long getFirstTimestampUs() {
        return this.length == 0 ? Long.MIN_VALUE : this.timesUs[this.relativeStartIndex];
    }

    public synchronized long getLargestQueuedTimestampUs() {
        return largestQueuedTimestampUs;
    }

    public synchronized Format getUpstreamFormat() {
        // Null until a non-null format has been set, and null again after setUpstreamFormat(null).
        return upstreamFormatRequired ? null : this.upstreamFormat;
    }

    public synchronized boolean hasNextSample() {
        return useNext != this.length;
    }

    public synchronized void rewind() {
        this.useNext = 0;
    }

    public synchronized boolean seekTo(int index) {
        // index is absolute. The one-past-end value absoluteStartIndex + length is accepted and
        // leaves nothing to read.
        if (absoluteStartIndex > index || index > this.absoluteStartIndex + this.length) return false;
        this.useNext = index - this.absoluteStartIndex;
        return true;
    }

    public synchronized long skipToTimestamp(long timeUs, boolean allowTimeBeyondBuffer, boolean allowEndOfQueue) {
        int relativeStartIndex = this.relativeStartIndex;
        if (this.length == 0 || timeUs < this.timesUs[relativeStartIndex]) {
            return -1L;
        }
        // The search covers the whole queue. The exception is when allowEndOfQueue is set and
        // unread samples remain; then it covers only up to and including the next unread sample.
        int sampleCount = (!allowEndOfQueue || this.useNext == this.length) ? this.length : this.useNext + 1;
        // allowTimeBeyondBuffer is passed as findSampleIndex's keyframe-only switch. The count
        // returned is how many front samples get dropped, so the found sample becomes the new
        // first one.
        int sampleCountToTarget = findSampleIndex(relativeStartIndex, sampleCount, timeUs, allowTimeBeyondBuffer);
        if (sampleCountToTarget == -1) return -1L;
        return discardSamples(sampleCountToTarget);
    }

    public synchronized long getLastTimestampUs() {
        // Drops every live sample, read or not, and returns the end offset of the last one;
        // returns -1 when the queue is already empty.
        return length == 0 ? -1L : discardSamples(this.length);
    }

    public synchronized void updateLargestQueuedTimestamp(long timeUs) {
        this.largestQueuedTimestampUs = Math.max(this.largestQueuedTimestampUs, timeUs);
    }

    public synchronized int skipToKeyframe(long timeUs, boolean allowTimeBeyondBuffer, boolean allowEndOfQueue) {
        // This is computed before the emptiness test. When nothing is unread it points one past
        // the last sample, but the short-circuit below stops timesUs from being read there.
        int relativeIndex = getRelativeIndex(useNext);
        if (!hasNextSample() || timeUs < this.timesUs[relativeIndex] || (timeUs > this.largestQueuedTimestampUs && !allowEndOfQueue)) {
            return -1;
        }
        int offset = findSampleIndex(relativeIndex, this.length - useNext, timeUs, allowTimeBeyondBuffer);
        if (offset == -1) return -1;
        // Only the read position moves; no sample is discarded, so rewind can still return to it.
        useNext += offset;
        return offset;
    }

    public synchronized int getReadableSampleCount() {
        int readableCount;
        readableCount = this.length - useNext;
        // Marks every live sample as read without discarding any.
        this.useNext = this.length;
        return readableCount;
    }

    // returns -5 when a format was read, -4 when the buffer was filled, -3 when nothing was read
    public synchronized int readData(DecoderInput decoderInput, BufferFlags buffer, boolean forceFormat, boolean formatRequired, Format format, SampleHolder sampleHolder) {
        if (hasNextSample()) {
            int relativeIndex = getRelativeIndex(useNext);
            // A sample whose format differs by reference from the caller's is not handed out. Its
            // format is returned with -5 and useNext stays put, so a later call made with that
            // format gets the sample.
            if (forceFormat || this.formats[relativeIndex] != format) {
                decoderInput.format = this.formats[relativeIndex];
                return -5;
            } else if ((buffer.data == null && buffer.replacementMode == 0) ? false : true) {
                buffer.timeUs = this.timesUs[relativeIndex];
                buffer.flags = this.flags[relativeIndex];
                sampleHolder.size = this.sizes[relativeIndex];
                sampleHolder.offset = this.offsets[relativeIndex];
                sampleHolder.cryptoData = this.cryptoDatas[relativeIndex];
                this.useNext++;
                return -4;
            } else {
                return -3;
            }
        } else if (formatRequired) {
            // When the queue is drained and formatRequired is set, buffer.flags becomes 4 and -4
            // is returned without touching sampleHolder.
            buffer.flags = 4;
            return -4;
        } else if (upstreamFormat != null && (forceFormat || upstreamFormat != format)) {
            decoderInput.format = upstreamFormat;
            return -5;
        } else {
            return -3;
        }
    }

    public synchronized boolean setUpstreamFormat(Format format) {
        if (format == null) {
            this.upstreamFormatRequired = true;
            return false;
        }
        this.upstreamFormatRequired = false;
        // A format that areEqual reports as equal keeps the stored reference and returns false, so
        // readData's reference comparisons see no change.
        if (Assertions.areEqual(format, this.upstreamFormat)) return false;
        this.upstreamFormat = format;
        return true;
    }

    public synchronized void commitSample(long timeUs, int sampleFlags, long offset, int size, TrackOutput.CryptoInfo cryptoData) {
        // Samples are dropped silently until one arrives with flag bit 1. That sample clears the
        // requirement, and nothing shown sets it again.
        if (this.upstreamKeyframeRequired) {
            if ((sampleFlags & 1) == 0) return;
            this.upstreamKeyframeRequired = false;
        }
        // Fails if no non-null format has been set since construction or since the last
        // setUpstreamFormat(null).
        ActivityHelper.checkState(!this.upstreamFormatRequired);
        updateLargestQueuedTimestamp(timeUs);
        int relativeEndIndex = getRelativeIndex(this.length);
        this.timesUs[relativeEndIndex] = timeUs;
        this.offsets[relativeEndIndex] = offset;
        this.sizes[relativeEndIndex] = size;
        this.flags[relativeEndIndex] = sampleFlags;
        this.cryptoDatas[relativeEndIndex] = cryptoData;
        // Each sample records the format current at commit time, which readData compares sample by
        // sample.
        this.formats[relativeEndIndex] = this.upstreamFormat;
        this.sourceIds[relativeEndIndex] = this.upstreamSourceId;
        this.length++;
        if (this.length != this.capacity) return;
        // the ring buffer is full: grow it and unwrap the stored samples to start at index 0
        int newCapacity = this.capacity + 1000;
        int[] newSourceIds = new int[newCapacity];
        long[] newOffsets = new long[newCapacity];
        long[] newTimesUs = new long[newCapacity];
        int[] newFlags = new int[newCapacity];
        int[] newSizes = new int[newCapacity];
        TrackOutput.CryptoInfo[] newCryptoDatas = new TrackOutput.CryptoInfo[newCapacity];
        Format[] newFormats = new Format[newCapacity];
        // Example: with capacity 1000 and relativeStartIndex 300, slots 300..999 move to 0..699
        // and slots 0..299 move to 700..999, so the oldest sample lands at slot 0.
        int beforeWrap = this.capacity - this.relativeStartIndex;
        System.arraycopy(this.offsets, this.relativeStartIndex, newOffsets, 0, beforeWrap);
        System.arraycopy(this.timesUs, this.relativeStartIndex, newTimesUs, 0, beforeWrap);
        System.arraycopy(this.flags, this.relativeStartIndex, newFlags, 0, beforeWrap);
        System.arraycopy(this.sizes, this.relativeStartIndex, newSizes, 0, beforeWrap);
        System.arraycopy(this.cryptoDatas, this.relativeStartIndex, newCryptoDatas, 0, beforeWrap);
        System.arraycopy(this.formats, this.relativeStartIndex, newFormats, 0, beforeWrap);
        System.arraycopy(this.sourceIds, this.relativeStartIndex, newSourceIds, 0, beforeWrap);
        int afterWrap = this.relativeStartIndex;
        System.arraycopy(this.offsets, 0, newOffsets, beforeWrap, afterWrap);
        System.arraycopy(this.timesUs, 0, newTimesUs, beforeWrap, afterWrap);
        System.arraycopy(this.flags, 0, newFlags, beforeWrap, afterWrap);
        System.arraycopy(this.sizes, 0, newSizes, beforeWrap, afterWrap);
        System.arraycopy(this.cryptoDatas, 0, newCryptoDatas, beforeWrap, afterWrap);
        System.arraycopy(this.formats, 0, newFormats, beforeWrap, afterWrap);
        System.arraycopy(this.sourceIds, 0, newSourceIds, beforeWrap, afterWrap);
        this.offsets = newOffsets;
        this.timesUs = newTimesUs;
        this.flags = newFlags;
        this.sizes = newSizes;
        this.cryptoDatas = newCryptoDatas;
        this.formats = newFormats;
        this.sourceIds = newSourceIds;
        this.relativeStartIndex = 0;
        // length already equals the old capacity here. relativeStartIndex becomes 0 to match the
        // unwrapped layout.
        this.length = this.capacity;
        this.capacity = newCapacity;
    }

    public synchronized boolean discardUpstreamSamplesFrom(long timeUs) {
        // An empty queue discards nothing and reports whether timeUs lies after every discarded
        // timestamp.
        if (this.length == 0) return timeUs > this.largestDiscardedTimestampUs;
        // Refuses when a read or discarded sample is at or after timeUs, because only unread
        // samples may be removed. For read samples, only those from the last keyframe onward are
        // counted, as measured by getLargestTimestampInRange.
        if (Math.max(this.largestDiscardedTimestampUs, getLargestTimestampInRange(this.useNext)) >= timeUs) return false;
        int retainCount = this.length;
        int lastIndex = getRelativeIndex(this.length - 1);
        // Walks back from the last sample while times are at or after timeUs, wrapping from slot 0
        // to capacity - 1, but never into the read region. Example: with unread times 10, 20, 30
        // and timeUs 20, only the sample at 10 is kept.
        while (retainCount > this.useNext && this.timesUs[lastIndex] >= timeUs) {
            retainCount--;
            lastIndex--;
            if (lastIndex == -1) {
                lastIndex = this.capacity - 1;
            }
        }
        discardUpstreamSamples(this.absoluteStartIndex + retainCount);
        return true;
    }

    public long discardUpstreamSamples(int discardFromIndex) {
        int discardCount = (this.absoluteStartIndex + this.length) - discardFromIndex;
        // Only unread tail samples may go, so the count must lie between 0 and length - useNext or
        // checkArgument fails.
        ActivityHelper.checkArgument(discardCount >= 0 && discardCount <= this.length - this.useNext);
        this.length -= discardCount;
        // The largest queued time is recomputed from what remains, from its last keyframe onward,
        // and never drops below the largest discarded time.
        largestQueuedTimestampUs = Math.max(largestDiscardedTimestampUs, getLargestTimestampInRange(this.length));
        if (this.length == 0) {
            // Returns 0 when nothing remains; otherwise returns the byte just past the last kept
            // sample.
            return 0;
        }
        int relativeEndIndex = getRelativeIndex(this.length - 1);
        return offsets[relativeEndIndex] + sizes[relativeEndIndex];
    }

    public final int findSampleIndex(int relativeStartIndex, int length, long timeUs, boolean keyframe) {
        int sampleCountToTarget = -1;
        int i = 0;
        // Scans forward with wrap-around, stopping after length samples or at the first time later
        // than timeUs, and remembers the position of the last match. Example: times 0, 10, 20, 30,
        // flag bit 1 on 0 and 20, timeUs 25 and keyframe true; the scan stops at 30 and returns 2.
        // It returns -1 when nothing matched before the stop.
        while (i < length && this.timesUs[relativeStartIndex] <= timeUs) {
            if (!keyframe || (this.flags[relativeStartIndex] & 1) != 0) {
                sampleCountToTarget = i;
            }
            relativeStartIndex++;
            if (relativeStartIndex == this.capacity) {
                relativeStartIndex = 0;
            }
            i++;
        }
        return sampleCountToTarget;
    }

    public final int getRelativeIndex(int offset) {
        int relativeIndex = this.relativeStartIndex + offset;
        // A single subtraction is enough because relativeStartIndex is below capacity and the
        // offsets passed in here are at most capacity.
        return relativeIndex < this.capacity ? relativeIndex : relativeIndex - this.capacity;
    }

    public final long discardSamples(int discardCount) {
        // This is updated before length changes, so the range covers exactly the samples being
        // dropped.
        this.largestDiscardedTimestampUs = Math.max(this.largestDiscardedTimestampUs, getLargestTimestampInRange(discardCount));
        this.length -= discardCount;
        this.absoluteStartIndex += discardCount;
        this.relativeStartIndex += discardCount;
        if (this.relativeStartIndex >= this.capacity) {
            this.relativeStartIndex -= this.capacity;
        }
        // useNext shifts down along with the front. Dropping unread samples would make it
        // negative, so it is clamped to 0.
        this.useNext -= discardCount;
        if (this.useNext < 0) {
            this.useNext = 0;
        }
        if (this.length != 0) {
            return this.offsets[this.relativeStartIndex];
        }
        // With nothing left, the returned offset is the end of the last dropped sample, found in
        // the slot just before the new start (wrapping to capacity - 1).
        int lastIndex = this.relativeStartIndex == 0 ? this.capacity - 1 : this.relativeStartIndex - 1;
        return this.offsets[lastIndex] + sizes[lastIndex];
    }

    public final long getLargestTimestampInRange(int length) {
        long largestTimestampUs = Long.MIN_VALUE;
        if (length == 0) return Long.MIN_VALUE;

        // Checks the first length samples from the newest backwards and stops after the first one
        // with flag bit 1, so older samples are ignored. Example: times 50, 10, 20 with flag bit 1
        // only on 10 give checks of 20 and then 10, so the result is 20 and 50 is never seen.
        int relativeSampleIndex = getRelativeIndex(length - 1);
        for (int i = 0; i < length; i++) {
            largestTimestampUs = Math.max(largestTimestampUs, this.timesUs[relativeSampleIndex]);
            if ((this.flags[relativeSampleIndex] & 1) != 0) {
                return largestTimestampUs;
            }
            relativeSampleIndex--;
            if (relativeSampleIndex == -1) {
                relativeSampleIndex = this.capacity - 1;
            }
        }
        return largestTimestampUs;
    }

    /**
     * Out-parameter that readData fills with the size, byte offset and crypto data of the sample
     * it returns.
     */
    public static final class SampleHolder {
        public TrackOutput.CryptoInfo cryptoData;
        public long offset;
        public int size;
    }
}
