/*
 * Declares what a track selection reports (selected index, data, reason), its enable and disable
 * lifecycle, and the playback-driven updates and queue evaluation callers feed it.
 */
package unnamed;

import java.util.List;

public interface TrackSelection {

  interface Factory {

  }

  int getSelectedIndexInTrackGroup();

  Object getSelectionData();

  int getSelectionReason();

  void enable();

  @Deprecated
  void disable();

  void setPlaybackSpeed(float playbackSpeed);

  void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List<? extends MediaChunk2> queue,
      ChunkIterator[] mediaChunkIterators);

  int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk2> queue);
}
