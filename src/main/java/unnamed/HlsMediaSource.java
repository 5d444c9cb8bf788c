/*
 * Plays an HLS stream from a URI. Preparing starts the playlist tracker with this source as its
 * listener. Each media playlist the tracker delivers becomes a SinglePeriodTimeline plus an
 * HlsManifest, which are passed to refreshSourceInfo. Periods are created on request and share the
 * tracker and factories. Releasing the source clears the tracker's loaders, handler and state
 * directly, and releasing a period detaches it and tears down its stream wrappers.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;

public final class HlsMediaSource extends BaseMediaSource implements
    PlaylistTracker.PlaylistListener {

  static {
    // Runs once when the class is loaded.
    ExoPlayerLibraryInfo.registerModule("goog.exo.hls");
  }

  public final Uri uri;
  public final HlsExtractorFactory extractorFactory;
  public final HlsDataSourceFactory dataSourceFactory;
  public final CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory;
  public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
  public final PlaylistTracker playlistTracker;
  public final boolean allowChunklessPreparation;
  /**
   * Passed to every timeline built in onPlaylistSnapshot.
   */
  public final Object tag;

  /**
   * Set by prepareSourceInternal; periods created before that receive null.
   */
  public TransferListener transferListener;

  public HlsMediaSource(
      Uri uri,
      HlsDataSourceFactory dataSourceFactory,
      HlsExtractorFactory extractorFactory,
      CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      PlaylistTracker playlistTracker,
      boolean allowChunklessPreparation,
      Object tag) {
    this.uri = uri;
    this.dataSourceFactory = dataSourceFactory;
    this.extractorFactory = extractorFactory;
    this.compositeSequenceableLoaderFactory = compositeSequenceableLoaderFactory;
    this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    this.playlistTracker = playlistTracker;
    this.allowChunklessPreparation = allowChunklessPreparation;
    this.tag = tag;
  }

  @Override
  public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, BufferPool allocator) {
    // Dispatcher tagged with window index 0, this period id and a zero time offset.
    MediaSourceEventListener.EventDispatcher eventDispatcher =
        this.eventDispatcher.withParameters(0, id, 0L);
    return new HlsMediaPeriod(
        extractorFactory,
        playlistTracker,
        dataSourceFactory,
        transferListener,
        loadErrorHandlingPolicy,
        eventDispatcher,
        allocator,
        compositeSequenceableLoaderFactory,
        allowChunklessPreparation);
  }

  @Override
  public void releaseSourceInternal() {
    // Tracker state is reset field by field; -9223372036854775807L, which is Long.MIN_VALUE + 1,
    // is the value this code uses for an unset time.
    DefaultHlsPlaylistTracker tracker = (DefaultHlsPlaylistTracker) playlistTracker;
    tracker.primaryHlsUrl = null;
    tracker.primaryUrlSnapshot = null;
    tracker.masterPlaylist = null;
    tracker.initialStartTimeUs = -9223372036854775807L;
    // Loaders are released before their references are dropped, and the handler's pending
    // callbacks are removed so no playlist refresh runs after release.
    tracker.initialPlaylistLoader.release(null);
    tracker.initialPlaylistLoader = null;
    for (DefaultHlsPlaylistTracker.MediaPlaylistBundle bundle : tracker.playlistBundles.values()) {
      bundle.mediaPlaylistLoader.release(null);
    }
    tracker.playlistRefreshHandler.removeCallbacksAndMessages(null);
    tracker.playlistRefreshHandler = null;
    tracker.playlistBundles.clear();
  }

  @Override
  public void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource,
                        TransferListener mediaTransferListener) {
    transferListener = mediaTransferListener;
    MediaSourceEventListener.EventDispatcher eventDispatcher =
        createEventDispatcher((MediaSource.MediaPeriodId) null);
    ((DefaultHlsPlaylistTracker) playlistTracker).start(uri, eventDispatcher, /* listener= */ this);
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() throws IOException {
    DefaultHlsPlaylistTracker tracker = (DefaultHlsPlaylistTracker) playlistTracker;
    // The initial playlist loader is checked first and passes Integer.MIN_VALUE as the retry
    // threshold; the primary URL is then handed to the tracker's b.
    Loader loader = tracker.initialPlaylistLoader;
    if (loader != null) {
      loader.maybeThrowError(Integer.MIN_VALUE);
    }
    HlsMasterPlaylist.HlsUrl primaryUrl = tracker.primaryHlsUrl;
    if (primaryUrl != null) {
      tracker.b(primaryUrl);
    }
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    HlsMediaPeriod period = (HlsMediaPeriod) mediaPeriod;
    ((DefaultHlsPlaylistTracker) period.playlistTracker).listeners.remove(period);
    for (HlsSampleStreamWrapper wrapper : period.sampleStreamWrappers) {
      // Sample queues are touched only for prepared wrappers; the loader, handler and stream list
      // are cleared for every wrapper.
      if (wrapper.prepared) {
        SampleQueue[] sampleQueues = wrapper.sampleQueues;
        for (SampleQueue sampleQueue : sampleQueues) {
          sampleQueue.b();
        }
      }
      wrapper.loader.release(wrapper);
      wrapper.handler.removeCallbacksAndMessages(null);
      wrapper.released = true;
      wrapper.hlsSampleStreams.clear();
    }
    period.callback = null;
    period.eventDispatcher.b();
  }

  // PlaylistListener implementation.

  @Override
  public void onPlaylistSnapshot(HlsMediaPlaylist playlist) {
    // The start time is used only when the playlist has a program date time, and it is passed
    // through TimeUtil.usToMs, so despite its name this value is in milliseconds.
    long startPositionUs = playlist.hasProgramDateTime
        ? TimeUtil.usToMs(playlist.startTimeUs) : -9223372036854775807L;
    // The window start time is kept only for playlist types 1 and 2; every other type gets the
    // unset value.
    long windowStartTimeMs = playlist.playlistType == 2
        || playlist.playlistType == 1 ? startPositionUs : -9223372036854775807L;
    long windowDefaultStartPositionUs = playlist.startOffsetUs;

    SinglePeriodTimeline timeline;
    // Live path: the period starts at the first playlist's start time, so each refresh shifts the
    // window by how far this playlist's start has moved since then.
    if (((DefaultHlsPlaylistTracker) playlistTracker).isLive) {
      long offsetFromInitialStartTimeUs =
          playlist.startTimeUs - ((DefaultHlsPlaylistTracker) playlistTracker).initialStartTimeUs;
      // The period length is known only once the end tag appears.
      long periodDurationUs = playlist.hasEndTag
          ? offsetFromInitialStartTimeUs + playlist.durationUs : -9223372036854775807L;
      List<HlsMediaPlaylist.Segment> segments = playlist.segments;
      if (windowDefaultStartPositionUs == -9223372036854775807L) {
        // Default to the start of the third segment from the end of the window.
        windowDefaultStartPositionUs = segments.isEmpty()
            ? 0L : segments.get(Math.max(0, segments.size() - 3)).relativeStartTimeUs;
      }
      // Seekable, and dynamic while no end tag is present.
      timeline =
          new SinglePeriodTimeline(
                  windowStartTimeMs,
                  startPositionUs,
                  periodDurationUs,
                  playlist.durationUs,
                  offsetFromInitialStartTimeUs,
                  windowDefaultStartPositionUs,
                  true,
                  !playlist.hasEndTag,
                  tag);
    } else {
      // Fixed playlists start at 0 unless the playlist gives an offset; period and window share
      // the duration and are never dynamic.
      if (windowDefaultStartPositionUs == -9223372036854775807L) {
        windowDefaultStartPositionUs = 0L;
      }
      timeline =
          new SinglePeriodTimeline(
                  windowStartTimeMs,
                  startPositionUs,
                  playlist.durationUs,
                  playlist.durationUs,
                  0L,
                  windowDefaultStartPositionUs,
                  true,
                  false,
                  tag);
    }

    // Pairs the tracker's master playlist with the media playlist just received.
    HlsManifest manifest = new HlsManifest(
        ((DefaultHlsPlaylistTracker) playlistTracker).masterPlaylist, playlist);
    refreshSourceInfo(timeline, manifest);
  }

}
