package unnamed;

/**
 * Offsets 90 kHz stream timestamps so that the first sample starts at a given time.
 */
final class StreamTimestampAdjuster {

  public static final long TIME_UNSET = -9223372036854775807L;

  private static final long UNKNOWN_TIME_US = Long.MAX_VALUE;

  // One more than the largest 33-bit PTS value
  private static final long MAX_PTS_PLUS_ONE = 8589934592L;

  /**
   * Volatile so that the unsynchronized checks in adjust methods see the first sample published
   * under the lock.
   */
  public volatile long lastSampleTimestamp = TIME_UNSET;
  public long timestampOffset;
  public long firstSampleTimestamp;

  public StreamTimestampAdjuster(long firstSampleTimestampUs) {
    setFirstSampleTimestampUs(firstSampleTimestampUs);
  }

  /**
   * Converts a PTS to a timestamp.
   *
   * @param ptsTimestamp A PTS value.
   * @return The corresponding timestamp in microseconds.
   */
  public static long ptsToUs(long ptsTimestamp) {
    // The multiply comes before the divide to keep precision. 90000 ticks give 1000000 µs. A
    // 33-bit PTS times 1e6 still fits in a long.
    return (ptsTimestamp * 1000000L) / 90000;
  }

  /**
   * Converts a timestamp to a PTS.
   *
   * @param ptsUs A timestamp in microseconds.
   * @return The corresponding PTS value.
   */
  public static long usToPts(long ptsUs) {
    // Truncates toward zero. For example, 11 µs gives 0 ticks.
    return (ptsUs * 90000) / 1000000L;
  }

  /**
   * Returns the timestamp of the last sample currently in the buffer, adjusted to the internal clock
   * where the first sample starts at zero.
   */
  public long getLastAdjustedTimestampUs() {
    // An unknown first-sample time means no offset is applied, so this reports 0.
    if (firstSampleTimestamp == UNKNOWN_TIME_US) {
      return 0;
    } else if (lastSampleTimestamp == TIME_UNSET) {
      return TIME_UNSET;
    } else {
      return lastSampleTimestamp + timestampOffset;
    }
  }

  /**
   * Adjusts and reserves a 33-bit PTS timestamp read from a media stream.
   *
   * @param pts 33-bit timestamp to adjust and reserve.
   * @return The adjusted timestamp in microseconds.
   */
  public long adjustTsTimestamp(long pts) {
    if (pts == TIME_UNSET) {
      return TIME_UNSET;
    }
    if (lastSampleTimestamp != TIME_UNSET) {
      // The wrap count for the current PTS may be closestWrapCount or (closestWrapCount - 1), and
      // we need to snap to the one closest to lastSampleTimestamp.
      long lastPts = (lastSampleTimestamp * 90000) / 1000000;
      // Rounds lastPts to the nearest wrap count. For example, with lastPts = 2^33 − 100 the count
      // is 1, and a new pts of 50 becomes 2^33 + 50, the candidate nearer lastPts.
      long closestWrapCount = (lastPts + (MAX_PTS_PLUS_ONE / 2))
              / MAX_PTS_PLUS_ONE;
      long ptsWrapBelow = pts + (closestWrapCount - 1) * MAX_PTS_PLUS_ONE;
      long ptsWrapAbove = pts + closestWrapCount * MAX_PTS_PLUS_ONE;
      pts =
              Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts)
                      ? ptsWrapBelow
                      : ptsWrapAbove;
    }
    return adjustSampleTimestamp((pts * 1_000_000L) / 90000);
  }

  /**
   * Sets the timestamp of the first sample. Fails once a sample timestamp has been adjusted.
   *
   * @param firstSampleTimestampUs The timestamp of the first sample, in microseconds.
   */
  public synchronized void setFirstSampleTimestampUs(long firstSampleTimestampUs) {
    // The offset is fixed from the first adjusted sample, so the start time cannot change after
    // that.
    Assertions.checkState(lastSampleTimestamp == TIME_UNSET);
    firstSampleTimestamp = firstSampleTimestampUs;
  }

  /**
   * Offsets a sample timestamp in microseconds from the original stream to the adjusted internal
   * clock.
   *
   * @param timestampUs The timestamp to adjust, in microseconds.
   * @return The adjusted timestamp in microseconds.
   */
  public long adjustSampleTimestamp(long timestampUs) {
    if (timestampUs == TIME_UNSET) {
      return TIME_UNSET;
    }
    // Only the first sample sets the offset. Later samples just record the last timestamp.
    if (lastSampleTimestamp != TIME_UNSET) {
      lastSampleTimestamp = timestampUs;
    } else {
      // With UNKNOWN_TIME_US the offset stays 0 and timestamps pass through unchanged.
      if (firstSampleTimestamp != UNKNOWN_TIME_US) {
        timestampOffset = firstSampleTimestamp - timestampUs;
      }
      // Publishing under the lock and calling notifyAll wakes threads blocked in
      // waitUntilInitialized.
      synchronized (this) {
        lastSampleTimestamp = timestampUs;
        notifyAll();
      }
    }
    return timestampUs + timestampOffset;
  }

  /**
   * Blocks the current thread until this timestamp adjuster is initialized.
   *
   * @throws InterruptedException If the thread is interrupted whilst waiting for initialization.
   */
  public synchronized void waitUntilInitialized() throws InterruptedException {
    // The loop re-checks after each wake, which guards against spurious wakeups.
    while (this.lastSampleTimestamp == TIME_UNSET) {
      wait();
    }
  }

}
