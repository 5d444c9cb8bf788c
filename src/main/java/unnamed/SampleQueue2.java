/*
 * Serves the events of an EventStream as samples. The first read returns the format; each later
 * read encodes the next event with EventMessageEncoder and stamps it with that event's
 * presentation time. readIndex is the read position in sampleTimesUs, and seeks and skips move it
 * by binary search. updatePlaylist swaps in a new stream and places readIndex by the time of the
 * last sample read rather than by the old index.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class SampleQueue2 implements SampleStream {

  public final Format format;
  public final EventMessageEncoder allocator;
  public EventStream playlist;
  /**
   * Holds a seek that ran past the last time of a stream marked isLast, so updatePlaylist can
   * apply it again to the new times.
   */
  public long pendingSeekUs;
  public long[] sampleTimesUs;

  public int readIndex;
  public boolean formatSent;
  public boolean isLast;

  public SampleQueue2(EventStream segment, Format defaultFormat, boolean isLast) {
    format = defaultFormat;
    playlist = segment;
    allocator = new EventMessageEncoder();
    pendingSeekUs = -9223372036854775807L;
    sampleTimesUs = segment.presentationTimesUs;
    updatePlaylist(segment, isLast);
  }

  public void updatePlaylist(EventStream segment, boolean isLast) {
    // Time of the last sample read, or unset if nothing was read, captured before the times array
    // is replaced.
    long oldRetainFromIndex = readIndex == 0 ? -9223372036854775807L : sampleTimesUs[readIndex - 1];
    this.isLast = isLast;
    this.playlist = segment;
    sampleTimesUs = segment.presentationTimesUs;

    // A pending seek is applied before the read-time position.
    if (pendingSeekUs != -9223372036854775807L) {
      seekTo(pendingSeekUs);
    } else if (oldRetainFromIndex != -9223372036854775807L) {
      readIndex = ArrayUtil.binarySearchCeil(sampleTimesUs, oldRetainFromIndex, false, false);
    }
  }

  @Override
  public int skipData(long positionUs) {
    // Taking the max with readIndex means a target before the current position skips nothing and
    // returns 0.
    int skipCount =
        Math.max(
            readIndex,
            ArrayUtil.binarySearchCeil(sampleTimesUs, positionUs, true, false));
    int skipped = skipCount - readIndex;
    readIndex += skipped;
    return skipped;
  }

  public void seekTo(long positionUs) {
    readIndex = ArrayUtil.binarySearchCeil(sampleTimesUs, positionUs, true, false);
    // The seek is kept as pending only when isLast is true and the search landed one past the last
    // time.
    pendingSeekUs = isLast && readIndex == sampleTimesUs.length ? positionUs : -9223372036854775807L;
  }

  @Override
  public int readData(
      DecoderInput formatHolder, BufferFlags buffer, boolean requireFormat) {
      // The format goes out first and again whenever the caller asks for it, without consuming an
      // event.
      if (requireFormat || !formatSent) {
        formatHolder.format = format;
        formatSent = true;
        return -5;
      }

      if (readIndex == sampleTimesUs.length) {
        // Past the last event, a stream not marked isLast sets flag 4 and returns -4, while one
        // marked isLast returns -3.
        if (!isLast) {
          buffer.flags = 4;
          return -4;
        }
        return -3;
      }
      // The index advances before encoding, so an event whose encoding is null is still consumed.
      readIndex++;
      byte[] bytes = allocator.encode(playlist.events[readIndex - 1], playlist.timescale);
      if (bytes == null) {
        return -3;
      }
      buffer.ensureSpaceForWrite(bytes.length);
      // The event's time is looked up at readIndex - 1 because the index has already moved on.
      buffer.flags = 1;
      buffer.data.put(bytes);
      buffer.timeUs = sampleTimesUs[readIndex - 1];

      return -4;
  }

  @Override
  public void maybeThrowError() throws IOException {
  }

  @Override
  public boolean isReady() {
    // Always ready, since the events are already held in memory.
    return true;
  }
}
