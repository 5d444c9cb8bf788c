/*
 * Decodes a buffer of bitmap subtitle segments into a list of image cues. decode optionally
 * inflates the input and then walks it segment by segment, each segment starting with a one-byte
 * type and a two-byte length. DecodeState gathers window, palette and object data across segments.
 * A segment of type 0x80 turns the gathered state into a run-length decoded bitmap cue and then
 * clears the state.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

public final class PgsDecoder extends BaseSubtitleDecoder {

  /**
   * These buffers are reused across calls. inputBuffer points straight at the caller's array
   * rather than a copy.
   */
  public final ByteReader inputBuffer;
  public final ByteReader inflatedBuffer;
  public final DecodeState decodeState;

  /**
   * Created on the first compressed input and reused for later calls.
   */
  public Inflater inflater;

  public PgsDecoder() {
    super("PgsDecoder");
    inputBuffer = new ByteReader();
    inflatedBuffer = new ByteReader();
    decodeState = new DecodeState();
  }

  @Override
  public SubtitleData decode(byte[] data, int size, boolean reset) throws SubtitleDecodeException {
    inputBuffer.data = data;
    inputBuffer.limit = size;
    inputBuffer.position = 0;
    // A first byte of 0x78 marks the input as compressed. If inflating fails, the original bytes
    // are decoded as they are.
    if (inputBuffer.bytesLeft() > 0 && (inputBuffer.data[inputBuffer.position] & 0xFF) == 0x78) {
      if (inflater == null) {
        inflater = new Inflater();
      }
      if (MediaUtil.inflate(inputBuffer, inflatedBuffer, inflater)) {
        inputBuffer.reset(inflatedBuffer.data, inflatedBuffer.limit);
      }
    }
    // Clears state left from the previous call, so segments never combine across decode calls.
    decodeState.reset();
    List<Cue> cues = new ArrayList<>();
    // Three bytes is the size of a segment header (type plus length), so a shorter tail is
    // ignored.
    while (inputBuffer.bytesLeft() >= 3) {
      Cue cue = decodeNextSubtitle(inputBuffer, decodeState);
      if (cue != null) {
        cues.add(cue);
      }
    }
    return new CueListSubtitle(Collections.unmodifiableList(cues));
  }

  /**
   * Reads one segment header and dispatches on its type. A length reaching past limit moves the
   * reader to the end and returns null, which ends the decode loop. Every other path seeks to the
   * segment end, so a handler that reads too little or nothing keeps the reader aligned; for
   * example, a 5-byte window segment is skipped whole.
   */
  private static Cue decodeNextSubtitle(
      ByteReader ninePatch, DecodeState cueBuilder)  {
    int limit = ninePatch.limit;
    int type = ninePatch.readUnsignedByte();
    int segmentLength = ninePatch.readUnsignedShort();
    int nextSegmentEndPosition = ninePatch.position + segmentLength;
    if (nextSegmentEndPosition > limit) {
      ninePatch.setPosition(limit);
      return null;
    }
    Cue cue = null;
    switch (type) {
      case 0x16:
        cueBuilder.readWindowDefinition(ninePatch, segmentLength);
        break;
      case 0x14:
        cueBuilder.readPaletteData(ninePatch, segmentLength);
        break;
      case 0x15:
        cueBuilder.readObjectData(ninePatch, segmentLength);
        break;
      case 0x80:
        // A cue is built only when the window, the object size, a fully received object buffer and
        // a palette are all present. Either way, this segment clears the state afterwards.
        if (cueBuilder.videoWidth != 0 && cueBuilder.videoHeight != 0
            && cueBuilder.objectWidth != 0 && cueBuilder.objectHeight != 0
            && cueBuilder.objectData.limit != 0
            && cueBuilder.objectData.position == cueBuilder.objectData.limit
            && cueBuilder.hasPalette) {
          cueBuilder.objectData.setPosition(0);
          int[] argb = new int[cueBuilder.objectWidth * cueBuilder.objectHeight];
          int argbPosition = 0;
          while (argbPosition < argb.length) {
            // A nonzero byte is one pixel of that palette index. A zero byte is followed by a flag
            // byte: zero writes nothing, bit 0x40 forms a 14-bit run with the next byte, and bit
            // 0x80 reads the colour index from one more byte, otherwise the colour is 0. For
            // example, 00 83 07 writes 3 pixels of palette[7].
            int colorIndex = cueBuilder.objectData.readUnsignedByte();
            if (colorIndex != 0) {
              argb[argbPosition++] = cueBuilder.palette[colorIndex];
            } else {
              int switchBits = cueBuilder.objectData.readUnsignedByte();
              if (switchBits != 0) {
                int runLength;
                if ((switchBits & 0x40) == 0) {
                  runLength = switchBits & 0x3F;
                } else {
                  runLength = ((switchBits & 0x3F) << 8) | cueBuilder.objectData.readUnsignedByte();
                }
                int color = (switchBits & 0x80) == 0 ? 0
                    : cueBuilder.palette[cueBuilder.objectData.readUnsignedByte()];
                Arrays.fill(argb, argbPosition, argbPosition += runLength, color);
              }
            }
          }

          Bitmap bitmap = Bitmap.createBitmap(argb, cueBuilder.objectWidth, cueBuilder.objectHeight,
              Bitmap.Config.ARGB_8888);
          // Position and size are given as fractions of the video size, so windowX 960 in a
          // 1920-wide video gives 0.5.
          cue = new Cue(bitmap,
              cueBuilder.windowX / (float) cueBuilder.videoWidth, 0,
              cueBuilder.windowY / (float) cueBuilder.videoHeight, 0,
              cueBuilder.objectWidth / (float) cueBuilder.videoWidth,
              cueBuilder.objectHeight / (float) cueBuilder.videoHeight);
        }
        cueBuilder.reset();
        break;
      default:
        break;
    }
    ninePatch.setPosition(nextSegmentEndPosition);
    return cue;
  }

  /**
   * Holds one display set's window, palette and object data between the segments that build a cue.
   * reset returns it to the empty state, in which no cue can be built.
   */
  public static final class DecodeState {

    public int videoWidth;
    public int videoHeight;
    public int windowX;
    public int windowY;
    public int objectWidth;
    public int objectHeight;

    public final ByteReader objectData = new ByteReader();
    public final int[] palette = new int[256];

    public boolean hasPalette;

    /**
     * Needs 19 bytes: 2+2 for the video size, 11 skipped, and 2+2 for the window position. A
     * shorter segment leaves the state unchanged.
     */
    public final void readWindowDefinition(ByteReader ninePatch, int segmentLength)  {
      if (segmentLength < 19) return;
      videoWidth = ninePatch.readUnsignedShort();
      videoHeight = ninePatch.readUnsignedShort();
      ninePatch.skipBytes(11);
      windowX = ninePatch.readUnsignedShort();
      windowY = ninePatch.readUnsignedShort();
    }

    public final void readPaletteData(ByteReader ninePatch, int segmentLength)  {
      // A valid length is 2 header bytes plus 5 per entry, so 12 gives 12 / 5 = 2 entries. Any
      // other length is ignored.
      if (segmentLength % 5 != 2) return;
      ninePatch.skipBytes(2); // Skip palette ID, and palette version.
      // Clears earlier entries so that indexes not listed in this segment map to 0.
      Arrays.fill(palette, 0);
      int entryCount = segmentLength / 5;
      for (int i = 0; i < entryCount; i++) {
        int index = ninePatch.readUnsignedByte();
        int y = ninePatch.readUnsignedByte();
        int cr = ninePatch.readUnsignedByte();
        int cb = ninePatch.readUnsignedByte();
        int a = ninePatch.readUnsignedByte();
        double yd = y;
        double crd = cr - 128;
        double cbd = cb - 128;
        // Converts Y, Cr and Cb to RGB, clamps each channel to 0-255 and packs alpha in the top
        // byte. For example, Y 128, Cr 128, Cb 128 and alpha 255 give 0xFF808080.
        palette[index] =
            (MediaUtil.constrain((int) (yd + (1.402 * crd)), 0, 255) << 16)
                | (a << 24)
                | (MediaUtil.constrain((int) (yd - (0.34414 * cbd) - (0.71414 * crd)), 0, 255) << 8)
                | MediaUtil.constrain((int) (yd + (1.772 * cbd)), 0, 255);
      }
      hasPalette = true;
    }

    public final void readObjectData(ByteReader ninePatch, int segmentLength)  {
      if (segmentLength < 4) return;
      ninePatch.skipBytes(3); // Skip object_id, object_id_version.
      // The top bit marks the first fragment of an object, which also carries its total length and
      // size.
      boolean hasFirstSequence = (ninePatch.readUnsignedByte() & 0x80) != 0;
      segmentLength -= 4;
      if (hasFirstSequence) {
        if (segmentLength < 7) return;
        int sequenceLength = ninePatch.readUnsignedInt24();
        if (sequenceLength < 4) return;
        objectWidth = ninePatch.readUnsignedShort();
        objectHeight = ninePatch.readUnsignedShort();
        segmentLength -= 7;
        // The 3-byte length counts the 4 width and height bytes, so the buffer holds
        // sequenceLength - 4 pixel bytes; 1004 gives 1000.
        objectData.reset(sequenceLength - 4);
      }
      int bufferPosition = objectData.position;
      int bufferLimit = objectData.limit;
      if (bufferPosition < bufferLimit && segmentLength > 0) {
        // Copies only what still fits. Later fragments without the flag append at the saved
        // position until position reaches limit, which is the completeness test that cue building
        // relies on.
        int bytesToRead = Math.min(segmentLength, bufferLimit - bufferPosition);
        ninePatch.readBytes(objectData.data, bufferPosition, bytesToRead);
        objectData.setPosition(bufferPosition + bytesToRead);
      }
    }

    /**
     * Palette entries are left in place, but hasPalette being false stops them being used until
     * the next palette segment.
     */
    public void reset() {
      videoWidth = 0;
      videoHeight = 0;
      windowX = 0;
      windowY = 0;
      objectWidth = 0;
      objectHeight = 0;
      objectData.reset(0);
      hasPalette = false;
    }

  }

}
