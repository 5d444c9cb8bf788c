/*
 * Wraps okhttp's DiskLruCache. The open method creates and initializes the cache. The get method
 * returns a Snapshot that exposes the entry's value 0 as a buffered input stream. The edit method
 * returns an Editor that writes values through buffered output streams. Both get and edit return
 * null whenever the underlying cache does.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;
import okio.Okio;

/** The image disk cache: okhttp's DiskLruCache under the names ImageCache uses. */
public class DiskCache {
    final DiskLruCache cache;

    DiskCache(DiskLruCache cache) {
        this.cache = cache;
    }

    public static DiskCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        DiskLruCache cache = DiskLruCache.create(FileSystem.SYSTEM, directory, appVersion, valueCount, maxSize);
        // Initialization happens here, so every DiskCache that open returns is ready to use.
        cache.initialize();
        return new DiskCache(cache);
    }

    public Snapshot get(String key) throws IOException {
        DiskLruCache.Snapshot snapshot = cache.get(key);
        // Null when the key has no readable entry.
        return snapshot == null ? null : new Snapshot(snapshot);
    }

    /** The sequence number is not checked: an entry being edited already gives null. */
    public Editor edit(String key, long expectedSequenceNumber) throws IOException {
        DiskLruCache.Editor editor = cache.edit(key);
        return editor == null ? null : new Editor(editor);
    }

    public static class Snapshot implements Closeable {
        final DiskLruCache.Snapshot snapshot;
        public final InputStream[] streams = new InputStream[1];

        Snapshot(DiskLruCache.Snapshot snapshot) {
            this.snapshot = snapshot;
            // Only value 0 is opened, so an entry with a valueCount above 1 still exposes a single
            // stream.
            streams[0] = Okio.buffer(snapshot.getSource(0)).inputStream();
        }

        @Override
        public void close() {
            // Closing the underlying snapshot also releases its sources.
            snapshot.close();
        }
    }

    public static class Editor {
        final DiskLruCache.Editor editor;

        Editor(DiskLruCache.Editor editor) {
            this.editor = editor;
        }

        public OutputStream newOutputStream(int index) {
            // The stream is buffered, so it must be closed before commit to write its buffered
            // bytes into the entry.
            return Okio.buffer(editor.newSink(index)).outputStream();
        }

        public void commit() throws IOException {
            editor.commit();
        }
    }
}
