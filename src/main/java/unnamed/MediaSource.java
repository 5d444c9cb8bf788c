package unnamed;

import java.io.IOException;

/**
 * Provides {@link MediaPeriod} instances for the media to be played.
 */
public interface MediaSource {

  /** The media period identifier. */
  final class MediaPeriodId {

    /** Unique id of the enclosing period. */
    public final Object periodUid;
    /**
     * The index of the ad group, or -1 if the media period id doesn't refer to an ad.
     */
    public final int adGroupIndex;
    /**
     * The index of the ad in its ad group, or -1 if the media period id doesn't refer to an ad.
     */
    public final int adIndexInAdGroup;
    /**
     * The sequence number of the window this media period is part of, or -1 if unset.
     */
    public final long windowSequenceNumber;
    /**
     * The end position in microseconds of this media period, or {@link Long#MIN_VALUE} if unset.
     */
    public final long endPositionUs;

    /**
     * Creates a media period identifier without ad or window sequence information.
     *
     * @param periodUid The unique id of the timeline period.
     */
    public MediaPeriodId(Object periodUid) {
      // Without ad data both indices are -1, so isAd is false, and endPositionUs is
      // Long.MIN_VALUE.
      this(
          periodUid,
          /* adGroupIndex= */ -1,
          /* adIndexInAdGroup= */ -1,
          /* windowSequenceNumber= */ -1L);
    }

    /**
     * Creates a media period identifier for a whole period.
     *
     * @param periodUid The unique id of the timeline period.
     * @param windowSequenceNumber The sequence number of the window this media period is part of.
     * @param endPositionUs The end position in microseconds of this media period.
     */
    public MediaPeriodId(Object periodUid, long windowSequenceNumber, long endPositionUs) {
      // Whole-period ids always carry -1 ad indices, so isAd is false for them.
      this(periodUid, -1, -1, windowSequenceNumber, endPositionUs);
    }

    /**
     * Creates a media period identifier for the specified ad.
     *
     * @param periodUid The unique id of the timeline period.
     * @param adGroupIndex The index of the ad group.
     * @param adIndexInAdGroup The index of the ad in its ad group.
     * @param windowSequenceNumber The sequence number of the window this media period is part of.
     */
    public MediaPeriodId(
        Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
      this(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, Long.MIN_VALUE);
    }

    private MediaPeriodId(
        Object periodUid,
        int adGroupIndex,
        int adIndexInAdGroup,
        long windowSequenceNumber,
        long endPositionUs) {
      this.periodUid = periodUid;
      this.adGroupIndex = adGroupIndex;
      this.adIndexInAdGroup = adIndexInAdGroup;
      this.windowSequenceNumber = windowSequenceNumber;
      this.endPositionUs = endPositionUs;
    }

    /** Returns whether this period identifier is for an ad. */
    public boolean isAd() {
      // Only adGroupIndex is checked, and -1 marks a period that is not an ad.
      return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      // The class is final, so the exact class check matches instanceof apart from null.
      if (obj == null || MediaPeriodId.class != obj.getClass()) {
        return false;
      }

      MediaPeriodId mediaPeriodId = (MediaPeriodId) obj;
      // periodUid must be non-null, or equals and hashCode throw NullPointerException.
      return periodUid.equals(mediaPeriodId.periodUid)
          && adGroupIndex == mediaPeriodId.adGroupIndex
          && adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup
          && windowSequenceNumber == mediaPeriodId.windowSequenceNumber
          && endPositionUs == mediaPeriodId.endPositionUs;
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + periodUid.hashCode();
      result = 31 * result + adGroupIndex;
      result = 31 * result + adIndexInAdGroup;
      // The longs are cast to int, keeping only their low 32 bits. Equal ids still hash equally,
      // but ids differing only in the high bits collide.
      result = 31 * result + (int) (windowSequenceNumber);
      result = 31 * result + (int) (endPositionUs);
      return result;
    }

  }

  /**
   * Declares no callbacks.
   */
  interface Listener {

  }

  /**
   * Throws any pending source error.
   */
  void maybeThrowSourceError() throws IOException;

  /**
   * Creates a new {@link MediaPeriod} with the specified {@link MediaPeriodId}.
   *
   * @param id The identifier of the period.
   * @param allocator An {@link BufferPool} from which to obtain media buffer allocations.
   * @return A new {@link MediaPeriod}.
   */
  MediaPeriod createPeriod(MediaPeriodId id, BufferPool allocator);

  /**
   * Releases the period.
   *
   * @param mediaPeriod The period to release.
   */
  void releasePeriod(MediaPeriod mediaPeriod);

}
