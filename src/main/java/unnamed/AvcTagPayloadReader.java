package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Parses AVC data from FLV tags and extracts samples.
 */
public final class AvcTagPayloadReader extends TagPayloadReader {
  private static final int FLV_VIDEO_CODEC_AVC = 7;
  private static final int AVC_PACKET_TYPE_AVC_SEQUENCE_HEADER = 0;
  private static final int AVC_PACKET_TYPE_AVC_NALU = 1;
  private static final int VIDEO_FRAME_KEYFRAME = 1;
  private static final int BUFFER_FLAG_KEY_FRAME = 1;

  /**
   * Four-byte scratch buffer; lengths shorter than four bytes are read into its low end and the
   * high bytes are zeroed.
   */
  public final ByteReader nalLength = new ByteReader(4);
  public final ByteReader nalPrefix = new ByteReader(EmptyBytes.BYTES);

  public int nalLengthSize;
  public boolean spsParsed;
  public int frameType;

  public AvcTagPayloadReader(TrackInfo output) {
    super(output);
  }

  @Override
  public boolean parseHeader(ByteReader data)
      throws UnsupportedFormatException {
    // The high nibble is the frame type and the low nibble the codec id; any codec other than AVC
    // is rejected.
    int header = data.readUnsignedByte();
    int frameType = (header >> 4) & 0x0F;
    int videoCodec = (header & 0x0F);
    if (videoCodec != FLV_VIDEO_CODEC_AVC) {
      throw new UnsupportedFormatException("Video format not supported: " + videoCodec);
    }
    this.frameType = frameType;
    // Frame type 5 carries no sample, so the payload is skipped.
    return frameType != 5; // video info frame
  }

  @Override
  public void parsePayload(ByteReader data, long timeUs) throws ConfigParseException {
    int packetType = data.readUnsignedByte();
    // NOTE: The composition time is signed, so it should be sign extended.
    int compositionTime = (data.data[data.position++] & 0xFF) << 24 >> 8
        | (data.data[data.position++] & 0xFF) << 8
        | (data.data[data.position++] & 0xFF);
    // The 24-bit offset is in milliseconds; for example 0xFFFFFF sign-extends to -1 and moves the
    // time back by 1000 microseconds.
    timeUs += compositionTime * 1000L;

    // Only the first sequence header sets the format; later ones are ignored, and NAL packets
    // arriving before it are dropped.
    if (packetType == AVC_PACKET_TYPE_AVC_SEQUENCE_HEADER && !spsParsed) {
      ByteReader sps = new ByteReader(new byte[data.bytesLeft()]);
      data.readBytes(sps.data, 0, data.bytesLeft());

      AvcConfig config = AvcConfig.parse(sps);
      nalLengthSize = config.nalUnitLengthFieldLength;

      Format format = Format.createVideoSampleFormat(null, "video/avc", null, Format.NO_VALUE, Format.NO_VALUE,
          config.width, config.height, Format.NO_VALUE, config.initializationData,
          Format.NO_VALUE, config.pixelAspectRatio, null);

      output.format(format);
      spsParsed = true;
    } else if (packetType == AVC_PACKET_TYPE_AVC_NALU && spsParsed) {
      // Zero the top three bytes of the array that we'll use to parse nal unit lengths, in case they're only 1 or 2 bytes long.
      byte[] nalLengthData = nalLength.data;
      nalLengthData[0] = 0;
      nalLengthData[1] = 0;
      nalLengthData[2] = 0;
      // For a 2-byte length field this is 2, so the length bytes land in positions 2 and 3 and
      // readInt gives the true value.
      int nalUnitLengthFieldLengthDiff = 4 - nalLengthSize;
      // NAL units are length delimited, but the decoder requires start code delimited units.
      // Loop until we've written the sample to the track output, replacing length delimiters with start
      // codes as we encounter them.
      int bytesWritten = 0;
      // Each pass turns a length prefix into a 4-byte start code; the sample size counts the start
      // codes, not the replaced length bytes.
      while (data.bytesLeft() > 0) {
        // Read the NAL length so that we know where we find the next one.
        data.readBytes(nalLength.data, nalUnitLengthFieldLengthDiff, nalLengthSize);
        nalLength.setPosition(0);
        int length = nalLength.readInt();
        // Write a start code for the current NAL unit.
        nalPrefix.setPosition(0);
        output.sampleData(nalPrefix, 4);
        bytesWritten += 4;
        // Write the payload of the NAL unit.
        output.sampleData(data, length);
        bytesWritten += length;
      }
      // Write a sample containing the written bytes.
      output.sampleMetadata(timeUs, frameType == VIDEO_FRAME_KEYFRAME ? BUFFER_FLAG_KEY_FRAME : 0, bytesWritten, 0,
          null);
    }
  }
}
