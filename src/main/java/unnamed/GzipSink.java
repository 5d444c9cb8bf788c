/*
 * Compresses everything written to it into gzip format on a wrapped sink. The constructor writes
 * the gzip header into a buffered sink. Each write first feeds the bytes into a running CRC32
 * without consuming them, then hands them to a deflating sink that shares the same Deflater. Close
 * finishes compression and appends the CRC and the input length as the trailer, so close must be
 * called for the output to be complete.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipSink implements Sink {
    public final CRC32 crc;
    public final Deflater deflater;
    public final DeflaterSink deflaterSink;
    public boolean closed;
    public final RealBufferedSink sink;

    public GzipSink(Sink sink) {
        if (sink == null) {
            KotlinPreconditions.throwParameterIsNull("sink");
            throw null;
        }
        this.sink = new RealBufferedSink(sink);

        // Default compression level with nowrap set to true: the Deflater emits raw deflate data
        // with no zlib header or checksum, because gzip supplies its own header and trailer.
        Deflater deflation = new Deflater(-1, true);
        this.deflater = deflation;
        this.deflaterSink = new DeflaterSink(this.sink, deflation);
        this.crc = new CRC32();
        // Gzip header: magic number, deflate method, no flags, no time, no extra flags, unknown OS
        Buffer buffer = this.sink.buffer;
        buffer.writeShort(8075);
        buffer.writeByte(8);
        buffer.writeByte(0);
        buffer.writeInt(0);
        buffer.writeByte(0);
        buffer.writeByte(0);
    }

    /**
     * Reads the first byteCount bytes of the buffer segment by segment without consuming them. For
     * example, with 10 bytes requested and 6 readable in the head segment, 6 go into the CRC and
     * the remaining 4 come from the next segment. It must run before the deflater consumes the
     * same bytes.
     */
    private final void updateCrc(Buffer buffer, long byteCount) {
        Segment head = buffer.head;
        if(head == null) {
            KotlinPreconditions.throwNpe();
            throw null;
        } else {
            for(long remaining = byteCount; remaining > 0L; head = head.next) {
                int min = (int)Math.min(remaining, head.limit - head.pos);
                this.crc.update(head.data, head.pos, min);
                remaining -= (long)min;
                if(head.next == null) {
                    KotlinPreconditions.throwNpe();
                    throw null;
                }
            }

        }
    }

    @Override
    public void close() throws IOException {
        // Close is idempotent. closed is set even when a step fails, so a second call does
        // nothing.
        if (!this.closed) {
            Throwable thrown = null;
            try {
                // Finishing and then deflating writes the last compressed block. Then the trailer
                // is written: the CRC32 and the count of uncompressed bytes, each as a
                // little-endian 32-bit int, so lengths of 4 GiB or more wrap.
                this.deflaterSink.deflater.finish();
                this.deflaterSink.deflate(false);
                this.sink.writeIntLe((int)this.crc.getValue());
                this.sink.writeIntLe((int)this.deflater.getBytesRead());
            } catch (Throwable e) {
                thrown = e;
            }

            try {
                // end() runs even if finishing failed, so the Deflater's native memory is freed.
                // Only the first throwable is kept, and later ones are dropped.
                this.deflater.end();
            } catch (Throwable e) {
                if (thrown == null) {
                    thrown = e;
                }
            }

            try {
                this.sink.close();
            } catch (Throwable e) {
                if (thrown == null) {
                    thrown = e;
                }
            }

            this.closed = true;
            if (thrown != null) {
                // Rethrows the first failure unchanged, including checked exceptions, without
                // wrapping it.
                throw sneakyThrow(thrown);
            }
        }

    }

    @Override
    public void flush() throws IOException {
        this.deflaterSink.flush();
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (source == null) {
            KotlinPreconditions.throwParameterIsNull("source");
            throw null;
        } else if (byteCount < 0L) {
            throw new IllegalArgumentException((new StringBuilder()).append("byteCount < 0: ").append(byteCount).toString());
        } else if (byteCount == 0L) {
            return;
        } else {
            // The checksum must be taken first, because deflaterSink.write removes the bytes from
            // source.
            this.updateCrc(source, byteCount);
            this.deflaterSink.write(source, byteCount);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
