/*
 * Reads values from a byte array, starting at a moving position and running up to a limit.
 * Multi-byte reads put the first byte highest unless their name says little-endian, and each read
 * moves the position past the bytes it used. The reset methods reuse or swap the backing array and
 * set the position back to zero. Reads check only the array's bounds, not the limit, so callers
 * check bytesLeft first.
 */
package unnamed;

/** A byte array with a read position and a limit, read as big-endian values. */
public final class ByteReader {

  public byte[] data;
  public int position;
  public int limit;

  public ByteReader() {
    data = new byte[0];
  }

  public ByteReader(int limit) {
    this.data = new byte[limit];
    this.limit = limit;
  }

  public ByteReader(byte[] data) {
    this.data = data;
    limit = data.length;
  }

  public ByteReader(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
  }

  /**
   * Keeps the current array when it can hold limit bytes, else allocates a new one. With capacity
   * 16, reset(32) makes a 32-byte array, while reset(8) reuses the 16-byte array with its old
   * bytes still in it.
   */
  public void reset(int limit) {
    reset(capacity() < limit ? new byte[limit] : data, limit);
  }

  public void reset(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
    position = 0;
  }

  public void resetWithLimit(int limit) {
    reset(limit);
  }

  public void setData(byte[] data) {
    reset(data, data.length);
  }

  public void resetData(byte[] data) {
    reset(data, data.length);
  }

  /**
   * Clears position and limit but keeps the array, so bytesLeft becomes zero and readLine returns
   * null.
   */
  public void reset() {
    position = 0;
    limit = 0;
  }

  public int bytesLeft() {
    return limit - position;
  }

  public int remaining() {
    return bytesLeft();
  }

  public int limit() {
    return limit;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public int getPosition() {
    return position;
  }

  public int capacity() {
    return data.length;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void skipBytes(int bytes) {
    setPosition(position + bytes);
  }

  public void skip(int bytes) {
    skipBytes(bytes);
  }

  public int read() {
    return readUnsignedByte();
  }

  public void readBytes(byte[] buffer, int offset, int length) {
    System.arraycopy(data, position, buffer, offset, length);
    position += length;
  }

  public int peekUnsignedByte() {
    return data[position] & 0xFF;
  }

  public int readUnsignedByte() {
    return data[position++] & 0xFF;
  }

  public int readUnsignedShort() {
    // The bytes 0x12, 0x34 give 0x1234 = 4660.
    return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
  }

  public int readLittleEndianUnsignedShort() {
    return (data[position++] & 0xFF) | (data[position++] & 0xFF) << 8;
  }

  public short readShort() {
    // The cast keeps the sign: the bytes 0xFF, 0xFE give -2.
    return (short) ((data[position++] & 0xFF) << 8 | (data[position++] & 0xFF));
  }

  public int readUnsignedInt24() {
    return (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
  }

  public long readUnsignedInt() {
    // Masking with 0xFFL stops the top byte from being sign-extended, so the bytes FF FF FF FF
    // give 4294967295, not -1.
    return (data[position++] & 0xFFL) << 24 | (data[position++] & 0xFFL) << 16
        | (data[position++] & 0xFFL) << 8 | (data[position++] & 0xFFL);
  }

  public long readLittleEndianUnsignedInt() {
    return (data[position++] & 0xFFL) | (data[position++] & 0xFFL) << 8
        | (data[position++] & 0xFFL) << 16 | (data[position++] & 0xFFL) << 24;
  }

  public int readInt() {
    // Reads the same bytes as readUnsignedInt but into an int, so FF FF FF FF gives -1.
    return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16
        | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
  }

  public long readLong() {
    return (data[position++] & 0xFFL) << 56 | (data[position++] & 0xFFL) << 48
        | (data[position++] & 0xFFL) << 40 | (data[position++] & 0xFFL) << 32
        | (data[position++] & 0xFFL) << 24 | (data[position++] & 0xFFL) << 16
        | (data[position++] & 0xFFL) << 8 | (data[position++] & 0xFFL);
  }

  public int readSynchSafeInt() {
    int b1 = readUnsignedByte();
    int b2 = readUnsignedByte();
    int b3 = readUnsignedByte();
    int b4 = readUnsignedByte();
    // Each byte adds only seven bits: the bytes 00 00 02 01 give 2<<7 | 1 = 257.
    return (b1 << 21) | (b2 << 14) | (b3 << 7) | b4;
  }

  public String readString(int length) {
    String s = new String(data, position, length, java.nio.charset.StandardCharsets.UTF_8);
    position += length;
    return s;
  }

  /** Reads a line ended by \n or \r\n, or null when no bytes are left. */
  public String readLine() {
    if (bytesLeft() == 0) {
      return null;
    }
    int lineLimit = position;
    // Scans to the first \n or \r, or up to the limit; the returned text leaves out the line
    // ending.
    while (lineLimit < limit && data[lineLimit] != '\n' && data[lineLimit] != '\r') {
      lineLimit++;
    }
    String line = new String(data, position, lineLimit - position, java.nio.charset.StandardCharsets.UTF_8);
    position = lineLimit;
    // A \r and then a \n are each taken at most once, so \r\n counts as one ending and a lone \r
    // also ends the line: "ab\r\ncd" reads as "ab", then "cd".
    if (position < limit && data[position] == '\r') {
      position++;
    }
    if (position < limit && data[position] == '\n') {
      position++;
    }
    return line;
  }
}
