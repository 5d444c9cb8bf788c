/*
 * Caches bitmaps and raw bytes on disk, keyed by the MD5 hex of the part of the URL that starts at
 * "http". The constructor creates an images directory and opens the disk cache on a background
 * task. Each read and write takes the shared lock and waits until that open finishes. If the open
 * failed, the cache stays null and those calls do nothing. Lookups run on a second task, which
 * getBitmap blocks on; writes go through an editor whose stream is committed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;

public class ImageCache implements ImageLoader.BitmapCache {
    /**
     * Guards diskLruCache and opening; CacheOpenTask calls notifyAll on it so blocked readers and
     * writers resume.
     */
    public final Object lock = new Object();
    /**
     * Null until the open succeeds and stays null if it throws, so every access checks it first.
     */
    public DiskCache diskLruCache;
    // True until the background task has finished opening the disk cache.
    public boolean opening = true;
    /**
     * Runs readBitmap off the calling thread; getBitmap waits for its result.
     */
    public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
        public BitmapLoadTask() {
        }

        public Bitmap doInBackground(String... params) {
            return ImageCache.this.readBitmap(params[0]);
        }
    }

    public class CacheOpenTask extends AsyncTask<File, Void, Void> {
        public CacheOpenTask() {
        }

        /**
         * Holds the lock for the whole open so no caller sees the cache while opening is still
         * true.
         */
        public Void doInBackground(File... params) {
            synchronized (ImageCache.this.lock) {
                File cacheDir = params[0];
                try {
                    ImageCache.this.diskLruCache = DiskCache.open(cacheDir, 584, 1, 209715200L);
                    ImageCache.this.opening = false;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Cleared on failure too; otherwise every waiter in readBitmap or writeBitmap
                // would block forever.
                ImageCache.this.opening = false;
                ImageCache.this.lock.notifyAll();
            }
            return null;
        }
    }

    public ImageCache(String path) {
        File cacheDir = new File(path, "/images/");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Runs asynchronously, so the constructor returns before the cache can be used.
        new CacheOpenTask().execute(new File[]{cacheDir});
    }

    @Override
    public Bitmap getBitmap(String url) {
        String cacheKey = hashKey(extractUrl(url));
        if (StringUtils.isEmpty(cacheKey)) {
            return null;
        }
        try {
            // The get() blocks the caller until the read completes, including any wait for the
            // cache to open.
            return (Bitmap) new BitmapLoadTask().execute(cacheKey).get();
        } catch (InterruptedException | ExecutionException e) {
            Log.e("Disk", "getBitmap: failed", e);
            return null;
        }
    }

    /**
     * Stores the bytes as given, without decoding them; null bytes or a URL without "http" are
     * ignored.
     */
    public void putBytes(String url, byte[] bytes) {
        String cacheKey = hashKey(extractUrl(url));
        if (bytes != null && !StringUtils.isEmpty(cacheKey)) {
            writeBytes(cacheKey, bytes);
        }
    }

    public final Bitmap readBitmap(String uniqueName) {
        synchronized (this.lock) {
            // The loop rechecks the flag after each wakeup; an interrupt is only logged and the
            // wait continues.
            while (this.opening) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                    Log.e("Disk", "getBitmapFromDisk: " + e.getLocalizedMessage(), e);
                }
            }
            if (this.diskLruCache != null) {
                try {
                    // A missing entry yields a null snapshot, which decodeSnapshot turns into
                    // null.
                    return decodeSnapshot(this.diskLruCache.get(uniqueName));
                } catch (IOException e2) {
                    Log.e("Disk Cache", "getBitmapFromDisk: " + e2.getLocalizedMessage(), e2);
                }
            }
            return null;
        }
    }

    /**
     * Drops everything before the first "http"; a null url throws NullPointerException.
     */
    public final String extractUrl(String url) {
        return url.contains("http") ? url.substring(url.indexOf("http")) : "";
    }

    public final void writeBitmap(String uniqueName, Bitmap bitmap) {
        synchronized (this.lock) {
            while (this.opening) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                    Log.e("Disk", "getBitmapFromDisk: " + e.getLocalizedMessage(), e);
                }
            }
            if (this.diskLruCache != null) {
                try {
                    DiskCache.Editor editor = this.diskLruCache.edit(uniqueName, -1L);
                    // A null editor means nothing is written for this key.
                    if (editor != null) {
                        compressBitmap(editor, bitmap);
                    }
                } catch (IOException e2) {
                    Log.e("Disk Cache", "getBitmapFromDisk: " + e2.getLocalizedMessage(), e2);
                }
            }
        }
    }

    public final boolean compressBitmap(DiskCache.Editor entry, Bitmap bitmap) throws IOException {
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(entry.newOutputStream(0));
            // PNG is lossless, so Bitmap.compress ignores the quality value 60; the entry is
            // committed even when compress returns false.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 60, out);
            entry.commit();
            return compressed;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        String cacheKey = hashKey(extractUrl(url));
        if (bitmap != null && !StringUtils.isEmpty(cacheKey)) {
            writeBitmap(cacheKey, bitmap);
        }
    }

    /**
     * An empty input maps to an empty key, which callers treat as "do not cache".
     */
    public String hashKey(String url) {
        return url.isEmpty() ? "" : okio.ByteString.encodeUtf8(url).md5().hex();
    }

    public final void writeBytes(String uniqueName, byte[] bytes) {
        synchronized (this.lock) {
            while (this.opening) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                    Log.e("Disk", "getBitmapFromDisk: " + e.getLocalizedMessage(), e);
                }
            }
            if (this.diskLruCache != null) {
                try {
                    DiskCache.Editor editor = this.diskLruCache.edit(uniqueName, -1L);
                    if (editor != null) {
                        writeEntryBytes(editor, bytes);
                    }
                } catch (IOException e2) {
                    Log.e("Disk Cache", "getBitmapFromDisk: " + e2.getLocalizedMessage(), e2);
                }
            }
        }
    }

    public final void writeEntryBytes(DiskCache.Editor entry, byte[] bytes) throws IOException {
        OutputStream out = null;
        try {
            // Writes the whole array to stream 0, then commits the entry.
            out = new BufferedOutputStream(entry.newOutputStream(0));
            out.write(bytes, 0, bytes.length);
            entry.commit();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Returns null for a null snapshot, a missing stream 0 or data BitmapFactory cannot decode;
     * the snapshot is closed on both the success and the failure path.
     */
    public final Bitmap decodeSnapshot(DiskCache.Snapshot snapshot) {
        Bitmap bitmap = null;
        if (snapshot != null) {
            try {
                InputStream inputStream = snapshot.streams[0];
                if (inputStream != null) {
                    bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream));
                }
                snapshot.close();
            } catch (Throwable th) {
                snapshot.close();
                throw th;
            }
        }
        return bitmap;
    }
}
