package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageHeader {

  public static final int CAPTURE_PATTERN = Assertions.toIntegerCode("OggS");

  public int revision;
  public int headerType;
  public long granulePosition;
  public int pageSegmentCount;
  public int headerSize;
  public int payloadSize;
  /**
   * Sized 255 because the segment count is a single unsigned byte.
   */
  public final int[] segmentSizes = new int[255];

  /**
   * 255 bytes cover both the 27-byte fixed header and the largest segment table.
   */
  public final ByteReader scratch = new ByteReader(255);

  /**
   * Resets all header fields.
   */
  public void reset() {
    revision = 0;
    headerType = 0;
    granulePosition = 0;
    pageSegmentCount = 0;
    headerSize = 0;
    payloadSize = 0;
  }

  /**
   * Peeks an Ogg page header from the given {@link ExtractorInput} and fills in the header fields.
   * <p>
   * If {@code quiet} is set to true then no exceptions are thrown for end of input or an invalid
   * page.
   *
   * @param input The {@link ExtractorInput} to read from.
   * @param quiet If {@code true} then no exceptions are thrown for a missing or invalid header.
   * @return {@code true} if the read was successful, otherwise {@code false}.
   * @throws IOException If reading fails, or the header is missing or invalid and {@code quiet} is
   *     false.
   * @throws InterruptedException If the thread is interrupted.
   */
  public boolean readPageHeader(
      ExtractorInput input, boolean quiet)
      throws IOException, InterruptedException {
    scratch.reset();
    // Cleared first so a failed read never leaves fields from an earlier page.
    reset();

    // A length of -1 means unknown, so the peek is tried anyway. Otherwise at least 27 bytes must
    // remain.
    boolean canReadBytes = input.length == -1L
        || input.length - input.peekPosition() >= 27;
    if (!canReadBytes || !input.peekFully(scratch.data, 0, 27, true)) {
      if (quiet) {
        return false;
      }
      throw new EOFException();
    }

    if (scratch.readUnsignedInt() != CAPTURE_PATTERN) {
      if (quiet) {
        return false;
      }
      throw new ConfigParseException("expected OggS capture pattern at begin of page");
    }

    revision = scratch.readUnsignedByte();
    if (revision != 0x00) {
      if (quiet) {
        return false;
      }
      throw new ConfigParseException("unsupported bit stream revision");
    }

    headerType = scratch.readUnsignedByte();
    // Little-endian 64-bit granule position.
    byte[] data = scratch.data;
    // Example: the bytes 10 27 00 00 00 00 00 00 give 0x2710, which is 10000.
    granulePosition = data[scratch.position++] & 0xFFL | (data[scratch.position++] & 0xFFL) << 8
        | (data[scratch.position++] & 0xFFL) << 16 | (data[scratch.position++] & 0xFFL) << 24
        | (data[scratch.position++] & 0xFFL) << 32 | (data[scratch.position++] & 0xFFL) << 40
        | (data[scratch.position++] & 0xFFL) << 48 | (0xFFL & data[scratch.position++]) << 56;
    scratch.readLittleEndianUnsignedInt(); // Stream serial number.
    scratch.readLittleEndianUnsignedInt(); // Page sequence number.
    scratch.readLittleEndianUnsignedInt(); // Checksum.

    pageSegmentCount = scratch.readUnsignedByte();
    // Example: 3 segments give a header of 30 bytes.
    headerSize = 27 + pageSegmentCount;

    // calculate total size of all segments
    scratch.reset();
    // The peek continues after the 27 bytes already peeked, reading one size byte per segment.
    input.peekFully(scratch.data, 0, pageSegmentCount, false);
    for (int i = 0; i < pageSegmentCount; i++) {
      segmentSizes[i] = scratch.readUnsignedByte();
      // Example: segments of 255, 255 and 10 give a payload of 520 bytes.
      payloadSize += segmentSizes[i];
    }

    return true;
  }

}
