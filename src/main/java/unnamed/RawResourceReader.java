/*
 * Static helper that loads a whole raw resource into a string.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a raw resource as UTF-8 text.
 */
public final class RawResourceReader {
    private RawResourceReader() {
    }

    public static String readRawResource(Context context, int resId) throws IOException {
        // try-with-resources closes the stream even when a read throws.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1, then decodes all bytes at once, so
            // UTF-8 characters split across chunks stay intact.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
