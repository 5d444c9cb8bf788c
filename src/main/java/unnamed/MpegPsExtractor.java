/*
 * Parses an MPEG-2 program stream and feeds PES payloads to elementary stream readers. init must
 * store the output before read runs, because read adds tracks and the seek map to it. read is
 * called repeatedly. For inputs of known length it first has the caller seek to the last and then
 * the first 20000 bytes to find SCR values for the duration. After that, each call handles one
 * start code: it skips pack and system headers and hands each PES packet to a PesReader kept per
 * stream id. seek resets the shared timestamp state and every PesReader.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;

/** Extracts data from the MPEG-2 PS container format. */
public final class MpegPsExtractor implements Extractor {

  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_SEEK = 1;
  private static final int RESULT_END_OF_INPUT = -1;
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final long LENGTH_UNBOUNDED = -1L;

  private static final int MPEG_PROGRAM_END_CODE = 0x1B9;
  private static final int PS_PACK_START_CODE = 0x1BA;
  private static final int SYSTEM_HEADER_START_CODE = 0x1BB;
  private static final int AUDIO_STREAM = 0xBD;
  private static final int AUDIO_STREAM_PREFIX = 0xC0;
  /**
   * These masks select audio ids 0xC0 to 0xDF and video ids 0xE0 to 0xEF.
   */
  private static final int AUDIO_STREAM_MASK = 0xE0;
  private static final int VIDEO_STREAM_PREFIX = 0xE0;
  private static final int VIDEO_STREAM_MASK = 0xF0;

  public MpegPsExtractor() {
  }


  public final DataSource timestampAdjuster;
  public final ByteReader packetBuffer;
  public final SparseArray<PesReader> pesPayloadReaders; // Indexed by stream id.
  public final ScrTimestampReader scrReader;

  public ExtractorOutput output;
  public boolean hasVideo;
  public boolean hasAudio;
  public long streamStartPosition;

  public MpegPsSeeker seeker;
  public boolean tracksFinalized;
  public boolean outputCreated;

  /** Creates a new extractor for unindexed MPEG-2 PS streams. */
  {
    timestampAdjuster = new DataSource(0L);
    packetBuffer = new ByteReader(4096);
    pesPayloadReaders = new SparseArray<>();
    scrReader = new ScrTimestampReader();
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
    // Fourteen bytes cover the fixed part of a pack header, start code included; byte 13 holds the
    // stuffing length.
    byte[] scratch = new byte[14];
    input.peekFully(scratch, 0, scratch.length, false);
    if (PS_PACK_START_CODE !=
        (((scratch[0] & 0xFF) << 24)
            | ((scratch[1] & 0xFF) << 16)
            | ((scratch[2] & 0xFF) << 8)
            | (scratch[3] & 0xFF))) {
      return false;
    }
    if ((scratch[4] & 0xC4) != 0x44) {
      // check marker bits
      return false;
    }
    if ((scratch[6] & 0x04) != 0x04) {
      // check marker bit
      return false;
    }
    if ((scratch[8] & 0x04) != 0x04) {
      // check marker bit
      return false;
    }
    if ((scratch[9] & 0x01) != 0x01) {
      // check marker bit
      return false;
    }
    if ((scratch[12] & 0x03) != 0x03) {
      // check marker bits
      return false;
    }
    // Skips the stuffing bytes named by the low three bits of byte 13; for example, 0xFA gives 2.
    input.advancePeekPosition(scratch[13] & 0x07, false);

    // After the header and stuffing, the next three bytes must be the 0x000001 prefix of another
    // start code for the input to be accepted.
    input.peekFully(scratch, 0, 3, false);
    return 0x000001
        == (((scratch[0] & 0xFF) << 16) | ((scratch[1] & 0xFF) << 8) | (scratch[2] & 0xFF));
  }

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
  }

  @Override
  public void seek(long position, long timeUs) {
    // The adjuster is reset when it has produced no timestamp yet, or when its first sample
    // timestamp is nonzero and differs from the seek target; otherwise it is left alone.
    boolean timeStampError = false;
    if (timestampAdjuster.getLastAdjustedTimestampUs() == TIME_UNSET) {
      timeStampError = true;
    } else {
      long timestampOffset = timestampAdjuster.firstSampleTimestamp;
      timeStampError = timestampOffset != 0 && timestampOffset != timeUs;
    }
    if (timeStampError) {
      timestampAdjuster.lastSampleTimestamp = TIME_UNSET;
      timestampAdjuster.setFirstSampleTimestampUs(timeUs);
    }
    if (seeker != null) {
      seeker.startSeek(timeUs);
    }
    // Clearing firstPtsSeen makes read take the DTS of each stream's next packet again after the
    // seek.
    for (int i = 0; i < pesPayloadReaders.size(); i++) {
      PesReader pesReader = pesPayloadReaders.valueAt(i);
      pesReader.firstPtsSeen = false;
      pesReader.elementaryReader.seek();
    }
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException, InterruptedException {
    long inputLength = input.length;
    // The duration phase runs only for inputs of known length while durationRead is false, and it
    // returns on every call, so no packets are parsed meanwhile.
    if (inputLength != LENGTH_UNBOUNDED && !scrReader.durationRead) {
      // Determine the duration from the first and last SCR values before reading samples.
      ScrTimestampReader reader = scrReader;
      long scrValue = TIME_UNSET;
      if (!reader.lastScrRead) {
        long length = input.length;
        // Scans at most the final 20000 bytes: a 50000-byte input gives searchStart 30000, while a
        // 12000-byte input is scanned whole from 0.
        int searchSize = (int) Math.min(20000L, length);
        long searchStart = length - searchSize;
        // If the input is elsewhere, the branch ends at RESULT_SEEK with seekPosition set to
        // searchStart, so the next call lands here.
        if (input.position == searchStart) {
          reader.buffer.reset(searchSize);
          input.peekBufferPosition = 0;
          input.peekFully(reader.buffer.data, 0, searchSize, false);
          ByteReader buffer = reader.buffer;
          int start = buffer.position;
          // Search backwards for the last pack header with a valid SCR.
          for (int i = buffer.limit - 4; i >= start; i--) {
            if (reader.peekIntAt(buffer.data, i) == PS_PACK_START_CODE) {
              buffer.setPosition(i + 4);
              long scr = ScrTimestampReader.readScrValue(buffer);
              if (scr != TIME_UNSET) {
                scrValue = scr;
                break;
              }
            }
          }
          reader.lastScr = scrValue;
          reader.lastScrRead = true;
          return RESULT_CONTINUE;
        }
        seekPosition.position = searchStart;
      } else {
        // Without a last SCR no duration can be computed, so the scan is finished without setting
        // durationUs.
        if (reader.lastScr == TIME_UNSET) {
          reader.finishRead(input);
          return RESULT_CONTINUE;
        }
        if (reader.firstScrRead) {
          long firstScr = reader.firstScr;
          if (firstScr == TIME_UNSET) {
            reader.finishRead(input);
            return RESULT_CONTINUE;
          }
          long firstScrUs = reader.timestampAdjuster.adjustTimestamp(firstScr);
          reader.durationUs = reader.timestampAdjuster.adjustTimestamp(reader.lastScr) - firstScrUs;
          reader.finishRead(input);
          return RESULT_CONTINUE;
        }
        int searchSize = (int) Math.min(20000L, input.length);
        // The forward scan needs the input at position 0; otherwise the branch ends at RESULT_SEEK
        // with seekPosition 0.
        if (input.position == 0) {
          reader.buffer.reset(searchSize);
          input.peekBufferPosition = 0;
          input.peekFully(reader.buffer.data, 0, searchSize, false);
          ByteReader buffer = reader.buffer;
          int limit = buffer.limit;
          // Search forwards for the first pack header with a valid SCR.
          for (int i = buffer.position; i < limit - 3; i++) {
            if (reader.peekIntAt(buffer.data, i) == PS_PACK_START_CODE) {
              buffer.setPosition(i + 4);
              long scr = ScrTimestampReader.readScrValue(buffer);
              if (scr != TIME_UNSET) {
                scrValue = scr;
                break;
              }
            }
          }
          reader.firstScr = scrValue;
          reader.firstScrRead = true;
          return RESULT_CONTINUE;
        }
        seekPosition.position = 0;
      }
      return RESULT_SEEK;
    }

    // With a known duration the seek map comes from an MpegPsSeeker; otherwise a ConstantSeekMap
    // is used and seeker stays null, so seek skips startSeek.
    if (!outputCreated) {
      outputCreated = true;
      long durationUs = scrReader.durationUs;
      if (durationUs != TIME_UNSET) {
        seeker = new MpegPsSeeker(scrReader.timestampAdjuster, durationUs, inputLength);
        output.seekMap(seeker.seekMap);
      } else {
        output.seekMap(new SeekMap.ConstantSeekMap(durationUs, 0L));
      }
    }

    if (seeker != null && seeker.pendingSeekParams != null) {
      return seeker.handlePendingSeek(input, seekPosition, null);
    }

    input.peekBufferPosition = 0;
    // Fewer than four remaining bytes cannot hold a start code, so reading ends there; for unknown
    // length only the peek below detects the end.
    long peekBytesLeft = inputLength == LENGTH_UNBOUNDED ? LENGTH_UNBOUNDED
        : inputLength - input.getPosition();
    if (peekBytesLeft != LENGTH_UNBOUNDED && peekBytesLeft < 4) {
      return RESULT_END_OF_INPUT;
    }
    if (!input.peekFully(
        packetBuffer.data, /* offset= */ 0, /* length= */ 4, /* allowEndOfInput= */ true)) {
      return RESULT_END_OF_INPUT;
    }

    packetBuffer.setPosition(0);
    int nextStartCode = packetBuffer.readInt();

    if (nextStartCode == MPEG_PROGRAM_END_CODE) {
      // We've reached the end of the file.
      return RESULT_END_OF_INPUT;
    }

    if (nextStartCode == PS_PACK_START_CODE) {
      // The peek continues after the four start-code bytes, so index 9 here is header byte 13, the
      // stuffing field; 0xFA in that byte makes the skip 16.
      input.peekFully(packetBuffer.data, 0, 10, false);
      packetBuffer.setPosition(9);
      int packStuffingLength = packetBuffer.readUnsignedByte() & 0x07;
      // Skip the packet and any stuffing that's present.
      input.skipFully(14 + packStuffingLength);
      return RESULT_CONTINUE;
    }

    if (nextStartCode == SYSTEM_HEADER_START_CODE) {
      input.peekFully(packetBuffer.data, 0, 2, false);
      packetBuffer.setPosition(0);
      // The two bytes after the start code give the header length; adding 6 covers the start code
      // and the length field, so a length of 12 skips 18 bytes.
      int headerLength = packetBuffer.readUnsignedShort() + 6;
      // Skip the header.
      input.skipFully(headerLength);
      return RESULT_CONTINUE;
    }

    // The top three bytes are not 0x000001, so this is not a start code; moving one byte forward
    // resynchronizes byte by byte.
    if ((nextStartCode & ~0xFF) >> 8 != 1) {
      input.skipFully(1);
      return RESULT_CONTINUE;
    }

    int pesPayloadReaderId = nextStartCode & 0xFF;
    PesReader payloadReader = pesPayloadReaders.get(pesPayloadReaderId);
    if (!tracksFinalized) {
      ElementaryStreamReader elementaryStreamReader = null;
      // Ids outside the three ranges get no reader, so their packets are later skipped; 0xBD is
      // checked first.
      if (payloadReader == null) {
        if (pesPayloadReaderId == AUDIO_STREAM) {
          elementaryStreamReader = new Ac3Reader(null);
          hasAudio = true;
          streamStartPosition = input.position;
        } else if ((pesPayloadReaderId & AUDIO_STREAM_MASK) == AUDIO_STREAM_PREFIX) {
          elementaryStreamReader = new AudioStreamReader(null);
          hasAudio = true;
          streamStartPosition = input.position;
        } else if ((pesPayloadReaderId & VIDEO_STREAM_MASK) == VIDEO_STREAM_PREFIX) {
          elementaryStreamReader = new VideoStreamReader(null);
          hasVideo = true;
          streamStartPosition = input.position;
        }

        if (elementaryStreamReader != null) {
          Codec2.IdGenerator trackIdGenerator =
              new Codec2.IdGenerator(Integer.MIN_VALUE, pesPayloadReaderId, 256);
          elementaryStreamReader.createTracks(output, trackIdGenerator);
          payloadReader = new PesReader(elementaryStreamReader, timestampAdjuster);
          pesPayloadReaders.put(pesPayloadReaderId, payloadReader);
        }
      }

      // Once both audio and video are seen, track discovery stops 8192 bytes past the latest new
      // stream; otherwise it stops after the first 1048576 bytes. For example, streamStartPosition
      // 2000 with both present gives 10192.
      long readingPosition = (hasAudio && hasVideo) ? streamStartPosition + 8192 : 1024 * 1024;
      if (input.position > readingPosition) {
        tracksFinalized = true;
        output.endTracks();
      }
    }

    input.peekFully(packetBuffer.data, 0, 2, false);
    packetBuffer.setPosition(0);
    int pesLength = packetBuffer.readUnsignedShort() + 6;

    if (payloadReader == null) {
      // We don't care about this PES packet apart from the header length for which
      // the following skip is needed.
      input.skipFully(pesLength);
    } else {
      // Read and consume the PES packet.
      packetBuffer.reset(pesLength);
      input.readFully(packetBuffer.data, 0, pesLength, false);
      packetBuffer.setPosition(6);
      // Parse the PES header flags and the presentation timestamp.
      packetBuffer.readBytes(payloadReader.pesHeader.data, 0, 3);
      payloadReader.pesHeader.setPosition(0);
      payloadReader.pesHeader.skipBits(8);
      payloadReader.ptsFlag = payloadReader.pesHeader.readBit();
      payloadReader.dtsFlag = payloadReader.pesHeader.readBit();
      payloadReader.pesHeader.skipBits(6);
      payloadReader.payloadSize = payloadReader.pesHeader.readBits(8);
      // At most 64 header bytes fit in pesHeader; any excess is skipped by moving the position,
      // which leaves packetBuffer at the payload.
      int headerBytes = Math.min(payloadReader.payloadSize, payloadReader.pesHeader.data.length);
      packetBuffer.readBytes(payloadReader.pesHeader.data, 0, headerBytes);
      packetBuffer.setPosition(packetBuffer.position + payloadReader.payloadSize - headerBytes);
      payloadReader.pesHeader.setPosition(0);
      payloadReader.pesTimeUs = 0L;
      if (payloadReader.ptsFlag) {
        payloadReader.pesHeader.skipBits(4);
        // The 33-bit PTS is rebuilt from 3-, 15- and 15-bit fields with marker bits skipped
        // between them; 15 bits shifted by 15 still fit in an int.
        long pts = (long) payloadReader.pesHeader.readBits(3) << 30;
        payloadReader.pesHeader.skipBits(1);
        pts |= payloadReader.pesHeader.readBits(15) << 15;
        payloadReader.pesHeader.skipBits(1);
        pts |= payloadReader.pesHeader.readBits(15);
        payloadReader.pesHeader.skipBits(1);
        // Only the first packet after creation or a seek has its DTS read and passed to the
        // adjuster; the adjusted value is not kept.
        if (!payloadReader.firstPtsSeen && payloadReader.dtsFlag) {
          payloadReader.pesHeader.skipBits(4);
          long dts = (long) payloadReader.pesHeader.readBits(3) << 30;
          payloadReader.pesHeader.skipBits(1);
          dts |= payloadReader.pesHeader.readBits(15) << 15;
          payloadReader.pesHeader.skipBits(1);
          dts |= payloadReader.pesHeader.readBits(15);
          payloadReader.pesHeader.skipBits(1);
          payloadReader.timestampAdjuster.adjustTimestamp(dts);
          payloadReader.firstPtsSeen = true;
        }
        payloadReader.pesTimeUs = payloadReader.timestampAdjuster.adjustTimestamp(pts);
      }
      payloadReader.elementaryReader.packetStarted(payloadReader.pesTimeUs, 4);
      payloadReader.elementaryReader.consume(packetBuffer);
      payloadReader.elementaryReader.packetFinished();
      // Restores the limit to the whole array before the next packet reuses the buffer.
      packetBuffer.setLimit(packetBuffer.data.length);
    }

    return RESULT_CONTINUE;
  }

  @Override
  public void release() {
    // Do nothing.
  }

  /**
   * PES payload reader.
   */
  public static final class PesReader {

    public final ElementaryStreamReader elementaryReader;
    public final DataSource timestampAdjuster;
    /**
     * A 64-byte bit buffer holding the PES header flags and then the optional header data read by
     * MpegPsExtractor.read.
     */
    public final ParsableBitArray pesHeader;

    public boolean ptsFlag;
    public boolean dtsFlag;

    public int payloadSize;
    public long pesTimeUs;
    public boolean firstPtsSeen;

    /**
     * @param elementaryReader Reads the elementary stream given PES packets.
     * @param timestampAdjuster Adjusts timestamps according the scr of the first sample.
     */
    public PesReader(ElementaryStreamReader elementaryReader,
                     DataSource timestampAdjuster) {
      this.elementaryReader = elementaryReader;
      this.timestampAdjuster = timestampAdjuster;
      byte[] headerData = new byte[64];
      this.pesHeader = new ParsableBitArray(headerData, headerData.length);
    }
  }

}
