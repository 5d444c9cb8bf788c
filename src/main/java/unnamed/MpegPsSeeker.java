/*
 * Seeks in MPEG program streams by peeking a window of up to 20000 bytes and comparing pack SCR
 * timestamps against a target. The constructor hands TimestampSeeker a fresh SeekState, a
 * PsTimestampSeekMap and fixed position and size arguments. The map walks each pack header,
 * optional system header and PES packets in the window, then reports through SeekResult whether
 * the target lies before, after or inside the window. It keeps one ByteReader across searches,
 * which resetBuffer empties.
 */
package unnamed;

import java.io.IOException;

/**
 * Seeker for MPEG PS streams.
 */
public final class MpegPsSeeker extends TimestampSeeker {

  public MpegPsSeeker(DataSource dataSource, long startPosition, long timeDurationUs) {
    super(new SeekState(),
        new PsTimestampSeekMap(dataSource),
        startPosition, 0, startPosition + 1, 0,
        timeDurationUs, 188L, 1000);
  }

  /**
   * Reads four bytes from offset, most significant first, so 00 00 01 BA gives 0x000001BA. Callers
   * must keep offset + 3 inside the array; the search loops check bytesLeft() >= 4 first.
   */
  public static int readBigEndianInt(byte[] data, int offset) {
    return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
        | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
  }

  /** {@link TimestampReader} implementation for PS streams. */
  public static final class PsTimestampSeekMap implements TimestampReader {

    /**
     * Upper bound on bytes peeked for one search.
     */
    private static final int SEARCH_BYTES = 20000;

    public final DataSource dataSource;
    public final ByteReader buffer;

    private PsTimestampSeekMap(DataSource dataSource) {
      this.dataSource = dataSource;
      this.buffer = new ByteReader();
    }

    @Override
    public void resetBuffer() {
      buffer.resetData(Assertions.emptyByteArray);
    }

    @Override
    public SeekResult searchForTimestamp(ExtractorInput input, long targetPts,
                                         SearchOptions searchOptions) throws IOException, InterruptedException {
      final long startPosition = input.position;
      // Near the end of input the window shrinks: with 5000 bytes left only 5000 are peeked.
      final int bytesToSearch = (int) Math.min(SEARCH_BYTES, input.length - startPosition);
      buffer.resetWithLimit(bytesToSearch);
      // Peeking leaves the input position unchanged, so every reported position is startPosition
      // plus an offset into the buffer.
      input.peekFully(buffer.data, 0, bytesToSearch, false);

      int lastPackEndPosition = -1;
      int lastScrPosition = -1;
      long lastScrValue = -9223372036854775807L; // unset

      final ByteReader data = buffer;
      while (data.bytesLeft() >= 4) {
        // pack start code
        if (readBigEndianInt(data.data, data.position) != 0x000001BA) {
          data.skipBytes(1);
          continue;
        }

        data.skipBytes(4);
        // The sentinel value means the pack carried no usable SCR; such a pack is skipped without
        // updating the last timestamp.
        final long scrValue = ScrTimestampReader.readScrValue(data);

        // found a timestamp
        if (scrValue != -9223372036854775807L) {
          final long adjustedPts = dataSource.adjustTsTimestamp(scrValue);
          // Passing the target ends the search. With no earlier SCR in the window, the whole
          // window lies past the target. Otherwise the seek lands on the previous SCR. An SCR
          // within 100000 below the target counts as found: a target of 500000 and an SCR of
          // 420000 give 520000 > 500000.
          if (adjustedPts > targetPts) {
            return lastScrValue == -9223372036854775807L
            ? SeekResult.overestimated(adjustedPts, startPosition)
                : SeekResult.targetFound(startPosition + lastScrPosition);
          } else if (100000L + adjustedPts > targetPts) { // close enough to the target
            return SeekResult.targetFound(startPosition + data.position);
          }

          lastScrValue = adjustedPts;
          lastScrPosition = data.position;
        }

        // skip the rest of the pack
        final int nextStartPackCode = data.limit;
        skipPack:
        {
          if (data.bytesLeft() < 10) {
            data.setPosition(nextStartPackCode);
            break skipPack;
          }

          data.skipBytes(9);
          // Only the low three bits count stuffing bytes, so at most 7 are skipped.
          final int packStuffingLength = data.readUnsignedByte() & 0x07;
          if (data.bytesLeft() < packStuffingLength) {
            data.setPosition(nextStartPackCode);
            break skipPack;
          }

          // skip stuffing
          data.skipBytes(packStuffingLength);

          if (data.bytesLeft() < 4) {
            data.setPosition(nextStartPackCode);
            break skipPack;
          }

          // skip system header if there was any
          if (readBigEndianInt(data.data, data.position) == 0x000001BB) {
            data.skipBytes(4);
            final int systemHeaderLength = data.readUnsignedShort();

            if (data.bytesLeft() < systemHeaderLength) {
              data.setPosition(nextStartPackCode);
              break skipPack;
            }

            data.skipBytes(systemHeaderLength);
          }

          // skip the PES packets up to the next pack or program end
          while (data.bytesLeft() >= 4) {
            final int startCodePrefixAndStreamId = readBigEndianInt(data.data, data.position);
            if (startCodePrefixAndStreamId == 0x000001BA
                || startCodePrefixAndStreamId == 0x000001B9
                || startCodePrefixAndStreamId >>> 8 != 1) {
              break;
            }

            data.skipBytes(4);
            if (data.bytesLeft() < 2) {
              data.setPosition(nextStartPackCode);
              break;
            }

            final int pesPacketLength = data.readUnsignedShort();
            // Clamping to the limit keeps a PES length that runs past the window from moving the
            // position out of the buffer.
            data.setPosition(Math.min(data.limit, data.position + pesPacketLength));
          }
        }

        // End of the last pack walked, used for the underestimate result.
        lastPackEndPosition = data.position;
      }

      // Reached when every SCR found stayed at least 100000 below the target; the next probe can
      // start after the last complete pack.
      return lastScrValue == -9223372036854775807L ? SeekResult.NO_TIMESTAMP
      : SeekResult.underestimated(lastScrValue, startPosition + lastPackEndPosition);
    }
  }

}
