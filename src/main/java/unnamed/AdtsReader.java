package unnamed;

import com.google.android.exoplayer2.Format;

/** Parses a continuous audio byte stream and extracts individual frames. */
public final class AdtsReader implements ElementaryStreamReader {

  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;

  /**
   * Header bytes kept per frame. The first four are filled by the sync search and the rest by
   * continueRead().
   */
  private static final int HEADER_SIZE = 18;

  public final String language;

  public final ByteReader headerBuffer;

  public String formatId;
  public TrackOutput output;

  public int state;
  public int frameBytesRead;
  public int syncWord;

  public int frameSize;
  public long timeUs;
  public long frameDurationUs;
  public Format format;


  /**
   * Constructs a reader.
   *
   * @param language Track language.
   */
  public AdtsReader(String language) {
    headerBuffer = new ByteReader(new byte[HEADER_SIZE]);
    state = STATE_FINDING_SYNC;
    this.language = language;
  }

  @Override
  public void reset() {
    state = STATE_FINDING_SYNC;
    frameBytesRead = 0;
    syncWord = 0;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, Codec2.IdGenerator idGenerator) {
    idGenerator.generateNewId();
    idGenerator.ensureInitialized();
    formatId = idGenerator.formatId;
    idGenerator.ensureInitialized();
    // Track type 1 is audio.
    output = extractorOutput.track(idGenerator.trackId, 1);
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void setStartTime(long pesStartTimeUs, int flags) {
    // The first frame after this gets pesStartTimeUs; each later frame adds frameDurationUs.
    timeUs = pesStartTimeUs;
  }

  @Override
  public void consume(ByteReader data) {
    // State and frameBytesRead persist between calls, so a header or frame may span several
    // packets.
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          if (findNextSample(data)) {
            state = STATE_READING_HEADER;
          }
          break;
        case STATE_READING_HEADER:
          if (continueRead(data, headerBuffer.data, HEADER_SIZE)) {
            parseHeader();
            state = STATE_READING_SAMPLE;
          }
          break;
        case STATE_READING_SAMPLE:
          // Capped at the rest of the frame so bytes of the next frame are never consumed here.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - frameBytesRead);
          output.sampleData(data, bytesToRead);
          frameBytesRead += bytesToRead;
          if (frameBytesRead < frameSize) {
            // We need to read more data for this sample.
            break;
          }
          // Flag 1 marks a key frame.
          output.sampleMetadata(
              timeUs, 1,
              frameSize, 0, null);
          timeUs += frameDurationUs;
          state = STATE_FINDING_SYNC;
          break;
        default:
          // Never happens.
          throw new IllegalStateException();
      }
    }
  }

  /**
   * Continues a read from the provided {@code source} into a given {@code buffer}. It's assumed
   * that the data should be written into {@code buffer} starting from an offset of zero.
   *
   * @param source The source from which to read.
   * @param buffer The buffer into which the read should be written.
   * @param targetLength The target length of the read.
   * @return Whether the target read has been fulfilled.
   */
  private boolean continueRead(ByteReader source, byte[] buffer, int targetLength) {
    // frameBytesRead doubles as the write offset. It is 4 after a sync, so this call fills bytes 4
    // to 17.
    int bytesToRead = Math.min(source.bytesLeft(), targetLength - frameBytesRead);
    System.arraycopy(source.data, source.position, buffer, frameBytesRead, bytesToRead);
    source.position += bytesToRead;
    frameBytesRead += bytesToRead;
    return frameBytesRead == targetLength;
  }

  /**
   * Locates the next sync word, advancing the position to the byte that immediately follows it. If
   * a sync word was not located, the position is advanced to the limit.
   *
   * @param pesBuffer The buffer whose position should be advanced.
   * @return Whether a sync word was located.
   */
  private boolean findNextSample(ByteReader pesBuffer) {
    while (pesBuffer.bytesLeft() > 0) {
      // Keeps a rolling window of the last four bytes; the oldest byte is shifted out.
      syncWord <<= 8;
      syncWord |= pesBuffer.readUnsignedByte();
      if (AacUtil.isSyncWord(syncWord)) {
        byte[] data = headerBuffer.data;
        // The sync bytes are copied back so the header buffer holds the full header from offset 0.
        data[0] = (byte) ((syncWord >> 24) & 0xFF);
        data[1] = (byte) ((syncWord >> 16) & 0xFF);
        data[2] = (byte) ((syncWord >> 8) & 0xFF);
        data[3] = (byte) (syncWord & 0xFF);
        frameBytesRead = 4;
        // Cleared so the old window cannot match again on the next search.
        syncWord = 0;
        return true;
      }
    }
    return false;
  }

  private void parseHeader() {
    byte[] frame = headerBuffer.data;
    // The format comes from the first header only; later headers do not change it.
    if (format == null) {
      format = AacUtil.parseFormat(frame, formatId, language, null);
      output.format(format);
    }
    frameSize = AacUtil.getFrameSize(frame);
    // The frame duration follows from the sample block count stored in the header.
    int blocksHigh;
    int blocksLow;
    // frame[0] is the first sync byte. Java bytes are signed, so -1 is 0xFF and -2 is 0xFE.
    switch (frame[0] /*type*/) {
      case -1:
        blocksHigh = (frame[4] & 7) << 4;
        blocksLow = frame[7] & 0x3C;
        break;
      case 31:
        blocksHigh = (frame[5] & 7) << 4;
        blocksLow = frame[6] & 0x3C;
        break;
      case -2:
        blocksHigh = (frame[5] & 1) << 6;
        blocksLow = frame[4] & 0xFC;
        break;
      default:
        blocksHigh = (frame[4] & 1) << 6;
        blocksLow = frame[5] & 0xFC;
        break;
    }

    // The field holds the block count minus one. For example, 15 gives 16 blocks × 32 = 512
    // samples, and at 48000 Hz that is 10666 µs after truncation.
    frameDurationUs = (int) ((((blocksLow >> 2) | blocksHigh) + 1) * 32 * 1000000L / format.sampleRate);

    headerBuffer.setPosition(0);
    // The header is written as the start of the sample. frameBytesRead stays at 18, so it counts
    // toward frameSize.
    output.sampleData(headerBuffer, HEADER_SIZE);
    state = STATE_READING_SAMPLE;
  }

}
