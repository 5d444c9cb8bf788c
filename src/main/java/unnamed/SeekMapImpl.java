package unnamed;

/**
 * Seek map built from parallel, ascending arrays of times and byte offsets; it always reports
 * itself as seekable.
 */
public final class SeekMapImpl implements SeekableExtractor.Seeker {

    public final long[] timesUs;
    public final long[] offsets;
    public final long durationUs;
    public final long dataEnd;

    /**
     * @param timesUs    Seek times in microseconds.
     * @param offsets    Byte offsets matching {@code timesUs}.
     * @param durationUs The duration of the media, in microseconds.
     * @param dataEnd    The byte offset of the end of the media data.
     */
    public SeekMapImpl(long[] timesUs, long[] offsets, long durationUs, long dataEnd) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.dataEnd = dataEnd;
    }

    @Override
    public long getDataEndPosition() {
        return dataEnd;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    /**
     * @param presentationTimeUs A desired seek position, in microseconds.
     * @return The seek point at or before this position and the one after it, or the same point
     * twice if there is no later point or the position is not past it.
     */
    @Override
    public SeekMap.SeekPoints getSeekPoints(long presentationTimeUs) {
        // Index of the last time at or below the target, clamped to 0 if the target comes before
        // the first entry.
        int searchIndex = Assertions.binarySearchFloor(timesUs, presentationTimeUs, true,
                true);
        SeekPoint mainSeekPoint =
                new SeekPoint(timesUs[searchIndex], offsets[searchIndex]);

        // A second point is returned only when the target falls strictly between two entries.
        if (mainSeekPoint.timeUs < presentationTimeUs && searchIndex != timesUs.length - 1) {
            SeekPoint secondarySeekPoint =
                    new SeekPoint(timesUs[searchIndex + 1], offsets[searchIndex + 1]);
            return new SeekMap.SeekPoints(mainSeekPoint, secondarySeekPoint);
        }

        return new SeekMap.SeekPoints(mainSeekPoint, mainSeekPoint);
    }

    @Override
    public long getTimeUs(long presentationTimeUs) {
        // Searches offsets with the argument as a byte position and returns the time of the last
        // entry at or before it.
        return timesUs[Assertions.binarySearchFloor(offsets, presentationTimeUs, true, true)];
    }

}
