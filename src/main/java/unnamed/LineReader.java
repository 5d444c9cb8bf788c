package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines ending in LF or CRLF through an 8192-byte buffer. Only
 * ReadCharsets.SUPPORTED_CHARSET is accepted. The stream doubles as the lock and is closed by
 * close.
 */
public class LineReader implements Closeable {

    public final InputStream inputStream;

    public final Charset charset;

    public byte[] buf;

    public int pos;

    public int limit;

    public LineReader(InputStream in, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (!charset.equals(ReadCharsets.SUPPORTED_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        inputStream = in;
        this.charset = charset;
        buf = new byte[8192];
    }

    public void close() throws IOException {
        // A null buf marks the reader as closed, so a second close does nothing.
        synchronized (inputStream) {
            if (buf != null) {
                buf = null;
                inputStream.close();
            }
        }
    }

    public final void fillBuffer() throws IOException {
        // End of stream throws EOFException instead of returning a count, so a final line without
        // LF is never returned.
        int result = inputStream.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = result;
    }

    public String readLine() throws IOException {
        synchronized (inputStream) {
            // Read more data if we are at the end of the buffered data.
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= limit) {
                fillBuffer();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int end = pos; end != limit; ++end) {
                if (buf[end] == '\n') {
                    // A CR directly before the LF is dropped only when both sit in the current
                    // buffer; a CR at the end of an earlier buffer is trimmed in toString below.
                    int lineEnd = (end != pos && buf[end - 1] == '\r') ? end - 1 : end;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = end + 1;
                    return res;
                }
            }
            // Let's anticipate up to 80 characters on top of those already read.
            final ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
                @Override
                public String toString() {
                    // Trims a CR written just before a buffer refill, which leaves it separated
                    // from its LF.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buf, pos, limit - pos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                limit = -1;
                fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int end = pos; end != limit; ++end) {
                    if (buf[end] == '\n') {
                        if (end != pos) {
                            out.write(buf, pos, end - pos);
                        }
                        pos = end + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

}
