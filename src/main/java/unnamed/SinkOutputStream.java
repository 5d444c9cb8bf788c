/*
 * OutputStream adapter that writes every byte straight into a SegmentBuffer. close and flush do
 * nothing, so the buffer stays usable after the stream is closed.
 */
package unnamed;

import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream {
    public final SegmentBuffer buffer;

    public SinkOutputStream(SegmentBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public String toString() {
        return this.buffer + ".outputStream()";
    }

    @Override // java.io.OutputStream
    public void write(int i) {
        this.buffer.writeByte(i);
    }

    @Override // java.io.OutputStream
    public void write(byte[] bArr, int i, int i2) {
        this.buffer.write(bArr, i, i2);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() {
    }
}
