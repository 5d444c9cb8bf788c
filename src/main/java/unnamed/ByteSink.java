package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface ByteSink extends DataSink, WritableByteChannel {
  /** Writes all bytes from {@code source} to this sink and returns the number of bytes read. */
  long writeAll(DataSource source) throws IOException;

  SegmentBuffer getBuffer();

  ByteSink writeDecimalLong(long v) throws IOException;

  ByteSink writeByteString(ImmutableBytes byteString) throws IOException;

  ByteSink writeUtf8(String string) throws IOException;

  SegmentBuffer emitBuffer();

  ByteSink writeHexadecimalLong(long v) throws IOException;

  /** Writes all buffered data to the underlying sink. */
  @Override void flush() throws IOException;

  ByteSink writeInt(int i) throws IOException;

  ByteSink write(byte[] source) throws IOException;

  ByteSink write(byte[] source, int offset, int byteCount) throws IOException;

  ByteSink writeByte(int b) throws IOException;

  ByteSink writeShort(int s) throws IOException;

  ByteSink emit() throws IOException;

  ByteSink emitCompleteSegments() throws IOException;

}
