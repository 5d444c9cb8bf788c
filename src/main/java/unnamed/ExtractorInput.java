/*
 * Reads a DataSource2 while tracking position, and allows look-ahead without consuming bytes.
 * Peeked bytes sit in peekBuffer from index 0 up to peekBufferLength, and peekBufferPosition marks
 * how far the current peek has reached. Reads and skips drain those bytes first and then go to the
 * source. Each consume shifts the leftover bytes down and resets the peek position to 0. position
 * counts only consumed bytes.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * Reads a DataSource2 for an extractor, with peeking: peeked bytes are kept in a buffer and handed
 * out again by the next reads.
 */
public final class ExtractorInput {

  private static final int PEEK_MIN_FREE_SPACE_AFTER_RESIZE = 64 * 1024;
  private static final int SCRATCH_SPACE_SIZE = 4096;

  public final DataSource2 dataSource;
  public final long length;
  public long position;
  public byte[] peekBuffer = new byte[PEEK_MIN_FREE_SPACE_AFTER_RESIZE];
  public int peekBufferPosition;
  public int peekBufferLength;
  private final byte[] scratchSpace = new byte[SCRATCH_SPACE_SIZE];

  /** @param length the stream's length, or -1 when unknown */
  public ExtractorInput(DataSource2 dataSource, long position, long length) {
    this.dataSource = dataSource;
    this.position = position;
    this.length = length;
  }

  public int read(byte[] target, int offset, int length) throws IOException, InterruptedException {
    // When bytes are buffered, returns only those, even if there are fewer than length; the source
    // is read only when the buffer is empty, and -1 means end of input.
    int bytesRead = readFromPeekBuffer(target, offset, length);
    if (bytesRead == 0) {
      bytesRead = readFromDataSource(target, offset, length, 0, true);
    }
    commitBytesRead(bytesRead);
    return bytesRead;
  }

  public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException {
    int bytesRead = readFromPeekBuffer(target, offset, length);
    // Loops until length bytes are in; an end of input after some bytes throws EOFException, so
    // false is returned only when no byte came and allowEndOfInput is true.
    while (bytesRead < length && bytesRead != -1) {
      bytesRead = readFromDataSource(target, offset, length, bytesRead, allowEndOfInput);
    }
    commitBytesRead(bytesRead);
    return bytesRead != -1;
  }

  public void skipFully(int length) throws IOException, InterruptedException {
    int bytesSkipped = skipFromPeekBuffer(length);
    while (bytesSkipped < length && bytesSkipped != -1) {
      // The offset -bytesSkipped cancels the bytesAlreadyRead that readFromDataSource adds, so
      // each pass writes at most 4096 bytes at index 0; for example, skipping 10000 bytes takes
      // passes ending at 4096, 8192 and 10000 when the source fills each request.
      bytesSkipped = readFromDataSource(scratchSpace, -bytesSkipped,
          Math.min(length, bytesSkipped + scratchSpace.length), bytesSkipped, false);
    }
    commitBytesRead(bytesSkipped);
  }

  public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException {
    if (!advancePeekPosition(length, allowEndOfInput)) {
      return false;
    }
    // The requested bytes are the last length bytes before the advanced peek position.
    System.arraycopy(peekBuffer, peekBufferPosition - length, target, offset, length);
    return true;
  }

  public boolean advancePeekPosition(int length, boolean allowEndOfInput)
      throws IOException, InterruptedException {
    int requiredLength = peekBufferPosition + length;
    if (requiredLength > peekBuffer.length) {
      // Grows the buffer to the larger of double its size or the need plus 64 KiB; for example, a
      // 65536-byte buffer at peek position 60000 peeking 10000 bytes needs 70000 and grows to
      // 135536.
      peekBuffer = Arrays.copyOf(peekBuffer, Math.max(peekBuffer.length * 2, requiredLength + PEEK_MIN_FREE_SPACE_AFTER_RESIZE));
    }
    // Bytes already peeked beyond the position are reused rather than read again.
    int bytesPeeked = peekBufferLength - peekBufferPosition;
    while (bytesPeeked < length) {
      bytesPeeked = readFromDataSource(peekBuffer, peekBufferPosition, length, bytesPeeked, allowEndOfInput);
      if (bytesPeeked == -1) {
        // Reached only when no byte beyond the peek position arrived; the peek position stays
        // unchanged.
        return false;
      }
      peekBufferLength = peekBufferPosition + bytesPeeked;
    }
    peekBufferPosition += length;
    return true;
  }

  public void resetPeekPosition() {
    peekBufferPosition = 0;
  }

  public long peekPosition() {
    return position + peekBufferPosition;
  }

  public long getPosition() {
    return position;
  }

  private int skipFromPeekBuffer(int length) {
    int bytesSkipped = Math.min(peekBufferLength, length);
    updatePeekBuffer(bytesSkipped);
    return bytesSkipped;
  }

  private int readFromPeekBuffer(byte[] target, int offset, int length) {
    if (peekBufferLength == 0) {
      return 0;
    }
    int peekBytes = Math.min(peekBufferLength, length);
    // Peeked bytes always start at index 0, because each consume shifts the rest down.
    System.arraycopy(peekBuffer, 0, target, offset, peekBytes);
    updatePeekBuffer(peekBytes);
    return peekBytes;
  }

  private void updatePeekBuffer(int bytesConsumed) {
    peekBufferLength -= bytesConsumed;
    peekBufferPosition = 0;
    // A read or skip drops any peek in progress, since the peek position returns to 0.
    System.arraycopy(peekBuffer, bytesConsumed, peekBuffer, 0, peekBufferLength);
  }

  private int readFromDataSource(byte[] target, int offset, int length, int bytesAlreadyRead,
      boolean allowEndOfInput) throws InterruptedException, IOException {
    // Thread.interrupted also clears the thread's interrupt flag.
    if (Thread.interrupted()) {
      throw new InterruptedException();
    }
    int bytesRead = dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
    if (bytesRead == -1) {
      if (bytesAlreadyRead == 0 && allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    }
    return bytesAlreadyRead + bytesRead;
  }

  private void commitBytesRead(int bytesRead) {
    // The value -1 marks end of input and leaves position unchanged.
    if (bytesRead != -1) {
      position += bytesRead;
    }
  }
}
