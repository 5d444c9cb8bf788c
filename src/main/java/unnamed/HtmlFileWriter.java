package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes page bytes to a stream; the caller flushes and closes {@link #stream}.
 */
public class HtmlFileWriter {
    public final OutputStream stream;

    public HtmlFileWriter(OutputStream stream) {
        this.stream = stream;
    }

    /**
     * Writes all bytes in one call, and an IOException reaches the caller.
     */
    public void write(byte[] bytes) throws IOException {
        stream.write(bytes);
    }
}
