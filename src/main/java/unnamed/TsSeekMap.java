/*
 * Seeks by timestamp, configuring a TimestampSeeker with a DefaultConverter and a TsSeeker for one
 * track id. Each TsSeeker step reads a window from the current input position and scans it for
 * timestamps on that track. It reports the target as found, as lying before the window, or as
 * lying after it.
 */
package unnamed;

import java.io.IOException;

public final class TsSeekMap extends TimestampSeeker {

  public TsSeekMap(DataSource input, long streamDurationUs, long trueFileLen, int pid) {
    super(
            new DefaultConverter(),
            new TsSeeker(pid, input),
            streamDurationUs,
            0L,
            streamDurationUs + 1,
            0L,
            trueFileLen,
            188L,
            188 * 5);
  }

  public static final class TsSeeker implements Seeker {

    public final DataSource dataSource;
    public final ByteReader packetBuffer;
    public final int trackId;

    public TsSeeker(int trackId, DataSource dataSource) {
      this.trackId = trackId;
      this.dataSource = dataSource;
      packetBuffer = new ByteReader();
    }

    @Override
    public void reset() {
      packetBuffer.setData(Assertions.EMPTY_BYTES);
    }

    @Override
    public SearchResult seek(ExtractorInput input, long targetTimestampUs, OutputHolder previousResult)
            throws IOException, InterruptedException {
      long initialInputPosition = input.position;
      // Reads at most 600 * 188 = 112800 bytes, or less near the end: with 50000 bytes left, only
      // 50000 are read.
      int bytesToSearch = (int) Math.min(600 * 188, input.length - initialInputPosition);
      packetBuffer.reset(bytesToSearch);
      input.readFully(packetBuffer.data, 0, bytesToSearch, false);

      ByteReader rel = packetBuffer;
      final int rel2 = rel.limit;
      long tPer = -(1 << 0);
      long per = -(1 << 0);
      long end = -9223372036854775807L;
      // per holds the offset of the last timestamped packet at or before the target, and end holds
      // its timestamp. tPer marks the end of the last whole packet scanned. end keeps the sentinel
      // until a timestamp is seen.
      while (rel.bytesLeft() >= 188) {
        final byte[] data = rel.data;
        final int StartPosition = rel.position;
        final int endPosition = rel2;
        int startOfPacket = ParcelReader.findSyncByte(data, StartPosition, endPosition);
        int endOfPacket = startOfPacket + 188;
        if (endOfPacket > rel2) {
          break;
        }
        final ByteReader rel1 = rel;
        long pcrValue = ParcelReader.readPcr(rel1, startOfPacket, trackId);
        if (pcrValue != -9223372036854775807L) {
          long durationUs = dataSource.adjustTimestamp(pcrValue);
          // A first timestamp already past the target means the target lies before this window;
          // otherwise the previous timestamped packet is returned. A timestamp within 100000 below
          // the target stops at the current packet.
          if (durationUs > targetTimestampUs) {
            if (end == -9223372036854775807L) {
              return SearchResult.overestimated(durationUs, initialInputPosition);
            }
            return SearchResult.targetFound(initialInputPosition + per);
          } else if (100000 + durationUs > targetTimestampUs) {
            return SearchResult.targetFound(initialInputPosition + startOfPacket);
          }
          per = startOfPacket;
          end = durationUs;
        }
        rel.setPosition(endOfPacket);
        tPer = endOfPacket;
      }
      // All timestamps fell before the target, so the search continues after the last scanned
      // packet.
      if (end != -9223372036854775807L) {
        return SearchResult.underestimated(end, initialInputPosition + tPer);
      } else {
        return SearchResult.NO_TIMESTAMP_IN_RANGE;
      }
    }
  }
}
