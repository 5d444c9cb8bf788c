package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * An immutable snapshot of playback state. Only the three position fields are volatile and
 * writable, so they can be updated in place while the other fields are swapped by creating a copy.
 */
public final class PlaybackInfo {

  /**
   * A single shared placeholder id. It is compared by identity, so callers can check for it with
   * ==.
   */
  public static final MediaSource.MediaPeriodId DUMMY_MEDIA_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());

  public final Timeline timeline;
  public final MediaSource.MediaPeriodId periodId;
  public final long startPositionUs;
  public final long contentPositionUs;
  public final int playbackState;
  public final TrackGroupArray trackGroups;
  public final TrackSelectorResult trackSelectorResult;
  public final boolean isLoading;
  public final MediaSource.MediaPeriodId loadingMediaPeriodId;

  // Playback position information.
  public volatile long positionUs;
  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;

  public final Object periodUid;

  /**
   * Constructs playback information.
   *
   * @param timeline See {@link #timeline}.
   * @param periodUid See {@link #periodUid}.
   * @param periodId See {@link #periodId}.
   * @param startPositionUs See {@link #startPositionUs}.
   * @param contentPositionUs See {@link #contentPositionUs}.
   * @param playbackState See {@link #playbackState}.
   * @param trackGroups See {@link #trackGroups}.
   * @param trackSelectorResult See {@link #trackSelectorResult}.
   * @param loadingMediaPeriodId See {@link #loadingMediaPeriodId}.
   * @param bufferedPositionUs See {@link #bufferedPositionUs}.
   * @param totalBufferedDurationUs See {@link #totalBufferedDurationUs}.
   * @param positionUs See {@link #positionUs}.
   */
  public PlaybackInfo(
      Timeline timeline,
      Object periodUid,
      MediaSource.MediaPeriodId periodId,
      long startPositionUs,
      long contentPositionUs,
      int playbackState,
      boolean isLoading,
      TrackGroupArray trackGroups,
      TrackSelectorResult trackSelectorResult,
      MediaSource.MediaPeriodId loadingMediaPeriodId,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long positionUs) {
    this.timeline = timeline;
    this.periodUid = periodUid;
    this.periodId = periodId;
    this.startPositionUs = startPositionUs;
    this.contentPositionUs = contentPositionUs;
    this.playbackState = playbackState;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.loadingMediaPeriodId = loadingMediaPeriodId;
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionUs = positionUs;
  }

  /** Create a dummy playback info. */
  public static PlaybackInfo createDummy(
      long startPositionUs, TrackSelectorResult emptyTrackSelectorResult) {
    return new PlaybackInfo(
        Timeline.EMPTY,
        /* periodUid= */ null,
        DUMMY_MEDIA_PERIOD_ID,
        startPositionUs,
        /* contentPositionUs= */ -9223372036854775807L,
        /* playbackState= */ 1,
        /* isLoading= */ false,
        TrackGroupArray.EMPTY,
        emptyTrackSelectorResult,
        DUMMY_MEDIA_PERIOD_ID,
        /* bufferedPositionUs= */ startPositionUs,
        /* totalBufferedDurationUs= */ 0,
        /* positionUs= */ startPositionUs);
  }

  /**
   * Returns the period id of the first period in the first window, or the dummy period id if the
   * timeline is empty.
   *
   * @param initialDiscontinuity Not used.
   * @param window The window filled while looking up the first period.
   * @return The period id.
   */
  public MediaSource.MediaPeriodId getCurrentPeriodId(boolean initialDiscontinuity, Timeline.Window window) {
    // An empty timeline has no windows, so getWindow is never called on it.
    if (timeline.isEmpty()) {
      return DUMMY_MEDIA_PERIOD_ID;
    }

    Timeline timeline = this.timeline;
    int firstWindowIndex = timeline.getFirstWindowIndex();
    int firstPeriodIndex = timeline.getWindow(firstWindowIndex, window).firstPeriodIndex;
    // The id is built from the period uid alone, so it carries no ad group or ad index.
    return new MediaSource.MediaPeriodId(
        /*periodUid= */ this.timeline.getUidOfPeriod(firstPeriodIndex));
  }

  /**
   * Create a copy of this instance with an updated playback period.
   *
   * @param periodId See {@link #periodId}.
   * @param startPositionUs See {@link #startPositionUs}.
   * @param contentPositionUs See {@link #contentPositionUs}.
   * @return Copied playback info with new playback period.
   */
  public PlaybackInfo copyWithPeriodId(
      MediaSource.MediaPeriodId periodId, long startPositionUs, long contentPositionUs) {
    return new PlaybackInfo(
        timeline,
        periodUid,
        periodId,
        startPositionUs,
        periodId.isAd() ? contentPositionUs : -9223372036854775807L,
        playbackState,
        isLoading,
        trackGroups,
        trackSelectorResult,
        periodId,
        startPositionUs,
        /* totalBufferedDurationUs= */ 0,
        startPositionUs);
  }

  /**
   * Create a copy of this instance with an updated position.
   *
   * @param periodId See {@link #periodId}.
   * @param positionUs See {@link #positionUs}.
   * @param contentPositionUs See {@link #contentPositionUs}.
   * @param totalBufferedDurationUs See {@link #totalBufferedDurationUs}.
   * @return Copied playback info with new position and playback period.
   */
  public PlaybackInfo copyWithPeriodIdAndPosition(
      MediaSource.MediaPeriodId periodId, long positionUs, long contentPositionUs, long totalBufferedDurationUs) {
    return new PlaybackInfo(
        timeline,
        periodUid,
        periodId,
        positionUs,
        periodId.isAd() ? contentPositionUs : -9223372036854775807L,
        playbackState,
        isLoading,
        trackGroups,
        trackSelectorResult,
        loadingMediaPeriodId,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs);
  }

  /**
   * Create a copy of this instance with updated track information.
   *
   * @param trackGroups See {@link #trackGroups}.
   * @param trackSelectorResult See {@link #trackSelectorResult}.
   * @return Copied playback info with new track information.
   */
  public PlaybackInfo copyWithTrackInfo(
      TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult) {
    return new PlaybackInfo(
        timeline,
        periodUid,
        periodId,
        startPositionUs,
        contentPositionUs,
        playbackState,
        isLoading,
        trackGroups,
        trackSelectorResult,
        loadingMediaPeriodId,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs);
  }
}
