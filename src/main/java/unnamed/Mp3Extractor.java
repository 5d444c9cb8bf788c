package unnamed;

import java.io.IOException;

/**
 * Extracts samples from a stream of sync frames that may start with ID3 tags.
 */
public final class Mp3Extractor implements Extractor {

  /**
   * Compared against the first three bytes of a peeked header, read as one unsigned 24-bit value.
   */
  public static final int ID3_TAG_ID = Assertions.getIntegerCodeForString("ID3");

  public final long timestampOffset;

  // Parser extracting samples from the data section.
  public final Ac3Reader id3Reader;
  public final ByteReader buffer;

  // Misc extractor state.
  public boolean outputStarted;

  /**
   * Creates a new extractor with a timestamp offset of zero.
   */
  public Mp3Extractor() {
    this.timestampOffset = 0L;
    id3Reader = new Ac3Reader();
    buffer = new ByteReader(2786);
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
    // Skip any ID3 headers.
    ByteReader scratch = new ByteReader(10);
    int startPos = 0;
    while (true) {
      // Each tag has a 10-byte header. The size that follows the flags is synchsafe and does not
      // include those 10 bytes.
      input.peekFully(scratch.data, 0, 10, false);
      scratch.setPosition(0);
      int headerData = scratch.readUnsignedInt24();
      if (headerData != ID3_TAG_ID) {
        break;
      }
      scratch.skipBytes(3);
      int dataSize = scratch.readSynchSafeInt();
      // Counts the header plus its body, so startPos ends at the first byte after the last tag.
      startPos += 10 + dataSize;
      input.advancePeekPosition(dataSize, false);
    }
    // Rewinds the peek and moves back to the first byte after the tags. Frame scanning starts
    // there.
    input.peekBufferPosition = 0;
    input.advancePeekPosition(startPos, false);

    // Try to find four consecutive frames.
    int headerPosition = startPos;
    int framesFound = 0;
    while (true) {
      input.peekFully(scratch.data, 0, 6, false);
      scratch.setPosition(0);
      int syncBits = scratch.readUnsignedShort();

      // A frame must begin with this sync value. Any other value restarts the count of consecutive
      // frames.
      if (syncBits != 2935) {
        framesFound = 0;
        // Look for the start of frames, up to 8KB ahead.
        input.peekBufferPosition = 0;
        headerPosition++;
        // Gives up once the scan has moved 8 KB past the tags without finding four frames in a
        // row.
        if ((headerPosition - startPos) >= 8 * 1024) {
          return false;
        }
        input.advancePeekPosition(headerPosition, false);
        continue;
      }

      if (++framesFound == 4) {
        return true;
      } else {
        // Skip to the beginning of the next frame based on the size of this one.
        int frameSize = Ac3FrameUtil.parseFrameSize(scratch.data);
        if (frameSize == -1) {
          return false;
        }
        // The 6 header bytes have already been peeked, so only the rest of the frame is skipped.
        input.advancePeekPosition(frameSize - 6, false);
      }
    }
  }

  @Override
  public void init(ExtractorOutput output) {
    id3Reader.createTracks(output, new Codec2.IdGenerator(Integer.MIN_VALUE, 0, 1));
    output.endTracks();
    SeekMap seekMap = new SeekMap.ConstantSeekMap(-9223372036854775807L, 0L);
    output.seekMap(seekMap);
  }

  @Override
  public void seek(long position, long timeUs) {
    outputStarted = false;
    id3Reader.reset();
  }

  @Override
  public void release() {
    // Do nothing
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException, InterruptedException {
    int bytesRead = input.read(buffer.data, 0, 2786);
    if (bytesRead == -1) {
      return -1;
    }

    buffer.setPosition(0);
    buffer.setLimit(bytesRead);

    // The start timestamp is applied once. Only seek clears the flag, so the reader's clock runs
    // on between reads.
    if (!outputStarted) {
      id3Reader.timeUs = this.timestampOffset;
      outputStarted = true;
    }
    id3Reader.consume(buffer);

    return 0;
  }
}
