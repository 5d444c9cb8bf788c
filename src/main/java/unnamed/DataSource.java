/*
 * Converts 90 kHz timestamps to microseconds and shifts every result by one offset, fixed on the
 * first sample so that it maps to firstSampleTimestamp. Later timestamps are first moved to the
 * 33-bit wrap-around nearest the last sample, so times keep rising across a wrap.
 * setFirstSampleTimestampUs is allowed only before any sample has been adjusted. The first
 * adjusted sample wakes any thread waiting on this object's monitor.
 */
package unnamed;

/**
 * Turns 90 kHz stream timestamps into microsecond sample times that start at the first sample
 * timestamp given, following wrap-arounds of the 33-bit timestamps.
 */
public final class DataSource {

  /**
   * Used as the first sample timestamp, this leaves timestampOffsetUs at 0, so times pass through
   * unchanged.
   */
  public static final long DO_NOT_OFFSET = Long.MAX_VALUE;
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

  public long firstSampleTimestamp;
  public long timestampOffsetUs;
  public volatile long lastSampleTimestamp = TIME_UNSET;

  public DataSource(long firstSampleTimestampUs) {
    setFirstSampleTimestampUs(firstSampleTimestampUs);
  }

  public synchronized void setFirstSampleTimestampUs(long firstSampleTimestampUs) {
    // Fails once a sample has been adjusted, because the offset is already fixed by then.
    Assertions.checkState(lastSampleTimestamp == TIME_UNSET);
    this.firstSampleTimestamp = firstSampleTimestampUs;
  }

  public long getLastAdjustedTimestampUs() {
    // Before any sample this returns the first timestamp, unless that is DO_NOT_OFFSET; in that
    // case it returns TIME_UNSET.
    return lastSampleTimestamp != TIME_UNSET ? lastSampleTimestamp + timestampOffsetUs
        : firstSampleTimestamp != DO_NOT_OFFSET ? firstSampleTimestamp : TIME_UNSET;
  }

  /** Adjusts a 90 kHz timestamp, choosing the wrap-around closest to the last one seen. */
  public long adjustTimestamp(long pts90Khz) {
    if (pts90Khz == TIME_UNSET) {
      return TIME_UNSET;
    }
    if (lastSampleTimestamp != TIME_UNSET) {
      // Example: lastPts = 8589934000 gives closestWrapCount (8589934000 + 4294967296) /
      // 8589934592 = 1. A new pts of 100 then becomes 100 (below) or 8589934692 (above), and above
      // wins because it is 692 away.
      long lastPts = (lastSampleTimestamp * 90000) / 1000000;
      long closestWrapCount = (lastPts + (MAX_PTS_PLUS_ONE / 2)) / MAX_PTS_PLUS_ONE;
      long ptsWrapBelow = pts90Khz + (MAX_PTS_PLUS_ONE * (closestWrapCount - 1));
      long ptsWrapAbove = pts90Khz + (MAX_PTS_PLUS_ONE * closestWrapCount);
      pts90Khz = Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts) ? ptsWrapBelow : ptsWrapAbove;
    }
    // 90000 ticks make one second, so a pts of 90000 becomes 1000000 µs.
    return adjustSampleTimestamp((pts90Khz * 1000000) / 90000);
  }

  public long adjustTsTimestamp(long pts90Khz) {
    return adjustTimestamp(pts90Khz);
  }

  public long adjustSampleTimestamp(long timeUs) {
    if (timeUs == TIME_UNSET) {
      return TIME_UNSET;
    }
    if (lastSampleTimestamp != TIME_UNSET) {
      lastSampleTimestamp = timeUs;
    } else {
      if (firstSampleTimestamp != DO_NOT_OFFSET) {
        // Example: a first timestamp of 5000000 and a first sample at 2000000 give an offset of
        // 3000000.
        timestampOffsetUs = firstSampleTimestamp - timeUs;
      }
      // Synchronized with setFirstSampleTimestampUs, so the first sample and that check don't
      // interleave. notifyAll wakes threads that wait on this object for the first sample.
      synchronized (this) {
        lastSampleTimestamp = timeUs;
        notifyAll();
      }
    }
    return timeUs + timestampOffsetUs;
  }
}
