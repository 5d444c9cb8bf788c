/*
 * Collects all the remaining bytes of an input stream into a new byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    static {
        new OutputStream() {

            public void write(int i) {
            }

            public void write(byte[] bArr) {
                if (bArr == null) {
                    throw new NullPointerException();
                }
            }

            public void write(byte[] bArr, int i, int i2) {
                if (bArr == null) {
                    throw new NullPointerException();
                }
            }

            public String toString() {
                return "ByteStreams.nullOutputStream()";
            }
        };
    }

    /**
     * Reads in 8192-byte chunks until read returns -1 and leaves the stream open. The initial
     * capacity is the stream's available() estimate, but at least 32: an estimate of 0 starts at
     * 32, and the buffer grows as needed. An empty stream gives a zero-length array.
     */
    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(32, inputStream.available()));
        byte[] bArr = new byte[8192];
        while (true) {
            int read = inputStream.read(bArr);
            if (read == -1) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(bArr, 0, read);
        }
    }
}
