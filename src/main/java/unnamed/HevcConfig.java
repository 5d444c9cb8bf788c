package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Represents HEVC decoder configuration data.
 *
 */
public final class HevcConfig {

  /**
   * The NAL units, each preceded by {@link EmptyBytes#NAL_PREFIX}, in a single buffer, or null if
   * there are none.
   */
  public final List<byte[]> parameterSets;

  /** The length in bytes of the NAL unit length prefix in samples in the stream. */
  public final int nalLengthSize;

  /**
   * @param parameterSets See {@link #parameterSets}.
   * @param nalUnitLengthFieldLength See {@link #nalLengthSize}.
   */
  public HevcConfig(List<byte[]> parameterSets, int nalUnitLengthFieldLength) {
    this.parameterSets = parameterSets;
    this.nalLengthSize = nalUnitLengthFieldLength;
  }

  /**
   * Parses the HEVC configuration data contained in an HEVCDecoderConfigurationRecord.
   *
   * @param data A {@link ByteReader} whose position is set to the start of an
   *     HEVCDecoderConfigurationRecord.
   * @return A parsed representation of the HEVC configuration data.
   * @throws ConfigParseException If the data cannot be parsed as an HEVCDecoderConfigurationRecord.
   */
  public static HevcConfig parse(ByteReader data) throws ConfigParseException {
    try {
      // Skip to the NAL unit length size field.
      data.skipBytes(21);
      // Only the low two bits hold the length size minus one, so the prefix is 1 to 4 bytes; 0x03
      // gives 4.
      int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

      int numberOfArrays = data.readUnsignedByte();
      int csdLength = 0;
      // The first pass only sizes the buffer; the second copies from this same position, so both
      // loops must read the fields identically.
      int csdStartPosition = data.position;
      for (int i = 0; i < numberOfArrays; i++) {
        data.skipBytes(1); // array header byte
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          // Each NAL unit is counted as 4 prefix bytes plus its payload, so this assumes
          // NAL_PREFIX is 4 bytes long.
          csdLength += 4;
          csdLength += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }

      data.setPosition(csdStartPosition);
      byte[] buffer = new byte[csdLength];
      int bufferPosition = 0;
      for (int i = 0; i < numberOfArrays; i++) {
        data.skipBytes(1); // array header byte
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          System.arraycopy(EmptyBytes.NAL_PREFIX, 0, buffer, bufferPosition, EmptyBytes.NAL_PREFIX.length);
          bufferPosition += EmptyBytes.NAL_PREFIX.length;
          System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);
          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }

      // All units share one buffer, so the list has at most one element; with no NAL units it is
      // null rather than empty.
      List<byte[]> parameterSets = (csdLength == 0) ? null : Collections.singletonList(buffer);
      return new HevcConfig(parameterSets, lengthSizeMinusOne + 1);
    } catch (ArrayIndexOutOfBoundsException e) {
      // A truncated or malformed record surfaces as an out-of-range read and is rethrown as a
      // parse failure.
      throw new ConfigParseException("Error parsing HEVC config", e);
    }
  }
}
