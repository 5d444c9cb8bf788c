/*
 * Keeps bitmaps as PNG files under the app's external cache directory and evicts the least
 * recently used ones once their total byte size passes a fixed capacity. LruOrder holds the
 * recency order, oldest first, plus a url lookup map, and writes the order to order.json after
 * each change so it survives restarts. Each image file is named by a numeric index that LruOrder
 * hands out. storeImage adds an entry, writes the file and then calls updateCapacity, which grows
 * size and removes the oldest entries and files while over capacity; getImage moves an entry to
 * the newest position before reading its file. If the folder cannot be created or the order cannot
 * be set up, cacheFolder stays null and getImage, hasImage and storeImage log and return null or
 * false.
 */
package com.ibm.mce.sdk.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ibm.mce.sdk.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OrderedList;

/**
 * This class represents a file system based LRU bitmap cache
 */
public class FileSystemLruImageCache implements ImageCache {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n" +
            "5725E28, 5725S01, 5725I03\n" +
            "\u05b2\u00a9 Copyright Acme Software 2015, ${YEAR}.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

    public static final String TAG = "MediaManager.ImageCacheFile";

    /**
     * Bytes per megabyte, used only to turn sizes into whole megabytes for log text.
     */
    public static final long MB = 1024 * 1024;

    /** the capacity of the cache in bytes. */
    public long capacity;

    /** the current cache size in bytes. */
    public long size;

    /**
     * Null whenever the cache is unusable; getImage, hasImage and storeImage check it before
     * touching lruOrder.
     */
    public File cacheFolder;
    public File externalCacheDir;

    public LruOrder lruOrder;

    public FileSystemLruImageCache(Context context, long capacity) {
        this.capacity = capacity;
        this.size = 0;

        // getExternalCacheDir can return null, for example when external storage is unavailable,
        // and cacheFolder then stays null.
        externalCacheDir = context.getExternalCacheDir();

        if (externalCacheDir != null && externalCacheDir.exists()) {
            cacheFolder = new File(externalCacheDir, "/ibm-mce-android-sdk/cache/images");
            if (!cacheFolder.exists() && !cacheFolder.mkdirs()) {
                Logger.w(TAG, "Failed to create file cache folder " + cacheFolder);
                cacheFolder = null;
            }
        }

        if (cacheFolder != null) {
            Logger.d(TAG, "File cache initiated with folder " + cacheFolder);
            try {
                // Loading the saved order checks each entry's file through isEntryValid, so
                // cacheFolder must already be set here.
                lruOrder = new LruOrder(this, new File(cacheFolder, "/order.json"));
            } catch (Exception e) {
                Logger.e(TAG, "Failed to initiate file cahe", e);
                cacheFolder = null;
            }
        }
    }

    private String getAllocationStatusString() {
        StringBuilder builder = new StringBuilder();
        // Integer division truncates; for example, a size of 3,670,016 bytes (3.5 MB) prints as
        // 3MB.
        long curSizeMb = size / MB;
        long capacityMb = capacity / MB;
        builder.append("[");
        builder.append(curSizeMb);
        builder.append("MB / ");
        builder.append(capacityMb);
        builder.append("MB]");
        return builder.toString();
    }

    private File getStoredImageFile(long fileIndex) {
        // Image files are named by their decimal index inside the cache folder; for example, index
        // 7 maps to file 7 next to order.json.
        return new File(cacheFolder, "/" + fileIndex);
    }

    @Override
    public Bitmap getImage(String url) {
        Bitmap bitmap = null;
        if (cacheFolder == null || !cacheFolder.exists()) {
            Logger.w(TAG, "Can't get image " + url + " from file cache. cache folder does not exist");
        } else {
            try {
                // touchEntry both looks up the url and marks it most recently used, saving the
                // order before the file is even read.
                CacheEntry entry = lruOrder.touchEntry(url);
                if (entry == null) {
                    Logger.d(TAG, "Can't get image " + url + " from file cache. Not found in cache");
                } else {
                    File file = getStoredImageFile(entry.fileIndex);
                    if (!file.exists()) {
                        Logger.w(TAG, "Can't get image " + url + " from file cache. File is missing. Revalidating cache");
                        // The index named a file that is gone, so revalidate drops every entry
                        // without a file and recomputes size from the files that remain; this call
                        // returns null.
                        lruOrder.revalidate();
                    } else {
                        try {
                            InputStream byteStream = new FileInputStream(file);
                            try {
                                // decodeStream returns null for data it cannot decode; that null
                                // is returned and the entry is kept.
                                bitmap = BitmapFactory.decodeStream(byteStream);
                            } finally {
                                byteStream.close();
                            }
                            Logger.d(TAG, "Gor image " + url + " from file cache.");
                        } catch (IOException e) {
                            Logger.e(TAG, "Failed to image file for " + url + " from " + file);
                            // On a read error the file and its entry are both discarded, and the
                            // exception is rethrown to the outer catch, which logs it and leaves
                            // bitmap null.
                            file.delete();
                            lruOrder.removeEntry(entry);
                            throw e;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Failed to load " + url + " image from file cache");
            }
        }
        return bitmap;
    }

    @Override
    public boolean hasImage(String url) {
        boolean result = false;
        if (cacheFolder == null || !cacheFolder.exists()) {
            Logger.w(TAG, "Can't find image " + url + " in file cache. Cache folder does not exist");
        } else {
            // Consults only the in-memory index, not the file, so a url whose file has vanished
            // still reports true until a revalidate.
            result = lruOrder.containsUrl(url);
        }
        return result;
    }

    public boolean isEntryValid(CacheEntry entry) {
        File file = getStoredImageFile(entry.fileIndex);
        return file.exists();
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public boolean storeImage(String url, Bitmap image) {
        boolean result = false;
        if (cacheFolder == null || !cacheFolder.exists()) {
            Logger.w(TAG, "Can't store image " + url + " to file cache. Cache folder does not exist");
        } else if (image == null) {
            Logger.w(TAG, "Can't store image " + url + " to file cache. Image is null");
        } else {
            Logger.d(TAG, "Trying to store image in file cache: " + url);
            // An already indexed url is left alone rather than rewritten, so addEntry is not
            // called twice for one url from here.
            if (!hasImage(url)) {
                try {
                    // The entry is indexed and the order saved before the file exists; if writing
                    // fails, the entry is removed again below.
                    CacheEntry entry = lruOrder.addEntry(url);
                    File file = getStoredImageFile(entry.fileIndex);
                    try {
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            // PNG is lossless, so the quality argument 100 has no effect on the
                            // output.
                            image.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } finally {
                            out.close();
                        }
                        // Accounting happens only after the stream is closed, so file.length()
                        // sees the full written size; this call may evict older images.
                        updateCapacity(true, entry);
                        result = true;
                    } catch (Exception e) {
                        lruOrder.removeEntry(entry);
                        throw e;
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Failed to store " + url + " image on file cache", e);
                }
            } else {
                Logger.d(TAG, "Not storing " + url + " image in file cache. Already stored");
            }
        }

        return result;
    }

    /**
     * Adds or subtracts the entry's on-disk size, and changes nothing if its file does not exist;
     * allocation evicts the oldest entries until size is at most capacity or no entries remain.
     */
    public void updateCapacity(boolean allocate, CacheEntry entry) throws IOException, JSONException {
        File file = getStoredImageFile(entry.fileIndex);
        if (!file.exists()) {
            return;
        }
        long fileSize = file.length();
        long sizeMb = fileSize / MB;
        if (allocate) {
            Logger.d(TAG, "Allocating " + sizeMb + "MB. Status: " + getAllocationStatusString());

            size += fileSize;

            // From storeImage the new entry sits at the newest end, so it is evicted last; with
            // capacity 10 MB and size 9 MB, storing a 3 MB file gives 12 MB, evicting a 2 MB
            // oldest image brings it to 10 MB, and the loop stops because 10 is not above 10.
            while (size > capacity && !lruOrder.isEmpty()) {
                CacheEntry oldestEntry = lruOrder.removeOldest();
                File oldest = getStoredImageFile(oldestEntry.fileIndex);
                // An evicted entry whose file is already gone frees nothing from size.
                if (oldest.exists()) {
                    long oldestSize = oldest.length();
                    size -= oldestSize;
                    oldest.delete();
                }
            }

        } else {
            Logger.d(TAG, "Deallocating " + sizeMb + "MB. Status: " + getAllocationStatusString());
            size -= fileSize;
        }
        Logger.d(TAG, "Allocation status after: " + getAllocationStatusString());
    }

    /**
     * Pairs a url with the index of its file; equality and hash use only the url, so a list
     * removal finds an entry for the same url whatever its index.
     */
    public class CacheEntry {
        public String url;
        public long fileIndex;

        public CacheEntry(String url, long fileIndex) {
            this.url = url;
            this.fileIndex = fileIndex;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) {
                return true;
            }
            if (another == null || CacheEntry.class != another.getClass()) {
                return false;
            }
            CacheEntry entry = (CacheEntry) another;
            return url.equals(entry.url);
        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }
    }

    /**
     * Recency list with index 0 as the least recently used and the end as the most recent,
     * mirrored by entriesByUrl for lookups.
     */
    public class LruOrder {
        public FileSystemLruImageCache cache;
        public File orderFile;
        public OrderedList<CacheEntry> entries;
        public Map<String, CacheEntry> entriesByUrl;
        /**
         * Grows by one per addEntry and is raised past the index of every entry loaded with a
         * file, so new files do not reuse the index of any indexed image.
         */
        public long nextFileIndex = 0;

        public LruOrder(FileSystemLruImageCache cache, File orderFile) throws IOException, JSONException {
            this.cache = cache;
            this.orderFile = orderFile;
            this.entries = new OrderedList<CacheEntry>();
            this.entriesByUrl = new HashMap<String, CacheEntry>();

            // A missing order file is created empty; one that fails to load is overwritten with
            // whatever entries were read before the failure.
            if (orderFile.exists()) {
                try {
                    loadOrder();
                } catch (Exception e) {
                    saveOrder();
                }
            } else {
                saveOrder();
            }
        }

        public synchronized CacheEntry addEntry(String url) throws IOException, JSONException {
            // A new index is taken even for a url seen before; the removal by url equality then
            // replaces any older entry in both the list and the map.
            long fileIndex = nextFileIndex++;
            CacheEntry addingEntry = new CacheEntry(url, fileIndex);
            entries.items.remove(addingEntry);
            entries.items.add(addingEntry);
            entriesByUrl.put(url, addingEntry);
            saveOrder();
            return addingEntry;
        }

        public synchronized CacheEntry touchEntry(String url) throws JSONException, IOException {
            if (containsUrl(url)) {
                CacheEntry touchedEntry = entriesByUrl.get(url);
                // Moving the entry to the end marks it most recently used; the order is saved on
                // every hit, so each cached read also writes the order file.
                if (entries.items.contains(touchedEntry)) {
                    entries.items.remove(touchedEntry);
                    entries.items.add(touchedEntry);
                }
                saveOrder();
                return touchedEntry;
            }
            return null;
        }

        public synchronized boolean containsUrl(String url) {
            return entriesByUrl.containsKey(url);
        }

        public synchronized CacheEntry removeOldest() throws IOException, JSONException {
            // Takes index 0, the least recently used entry; updateCapacity checks isEmpty before
            // calling this.
            CacheEntry oldestEntry = entries.items.remove(0);
            entriesByUrl.remove(oldestEntry.url);
            saveOrder();
            return oldestEntry;
        }

        /**
         * Writes {"order":[{"url":...,"fileIndex":...},...]} oldest first, replacing the whole
         * file; it is not synchronized itself and is called from the synchronized methods and the
         * constructor.
         */
        public final void saveOrder() throws IOException, JSONException {

            JSONObject orderJson = new JSONObject();
            JSONArray orderArray = new JSONArray();

            for (CacheEntry entry : entries.toList()) {
                JSONObject entryJson = new JSONObject();
                entryJson.put("url", entry.url);
                entryJson.put("fileIndex", entry.fileIndex);
                orderArray.put(entryJson);
            }

            orderJson.put("order", orderArray);

            PrintWriter pw = new PrintWriter(orderFile);
            pw.println(orderJson.toString());
            pw.close();
        }

        public synchronized void revalidate() throws IOException, JSONException {
            // Size is rebuilt from zero: each entry with a file adds its length again through
            // updateCapacity, which may also evict if the total is over capacity, and entries
            // without a file are dropped.
            cache.size = 0;
            for (CacheEntry entry : entries.toList()) {
                if (cache.isEntryValid(entry)) {
                    cache.updateCapacity(true, entry);
                } else {
                    entriesByUrl.remove(entry.url);
                    entries.items.remove(entry);
                }
            }
            saveOrder();
        }

        public synchronized boolean isEmpty() {
            return entries.items.isEmpty();
        }

        public final void loadOrder() throws IOException, JSONException {
            FileInputStream inputStream = new FileInputStream(orderFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder builder = new StringBuilder();

            // Collects the whole file line by line; the text is trimmed before parsing.
            while (reader.ready()) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line).append("\n");
            }

            reader.close();

            JSONObject fileSystemJson = new JSONObject(builder.toString().trim());
            JSONArray orderArray = fileSystemJson.getJSONArray("order");
            for (int i = 0; i < orderArray.length(); i++) {
                JSONObject orderArrayJson = orderArray.getJSONObject(i);
                long fileIndex = orderArrayJson.getLong("fileIndex");
                String url = orderArrayJson.getString("url");
                CacheEntry loadingEntry = new CacheEntry(url, fileIndex);
                // Entries whose file is missing are skipped, so they vanish from the order at the
                // next save; a url listed twice keeps its later entry in the newer position.
                if (cache.isEntryValid(loadingEntry)) {
                    entries.items.remove(loadingEntry);
                    entries.items.add(loadingEntry);
                    entriesByUrl.put(url, loadingEntry);
                    // the next index must not reuse a file already in the cache
                    nextFileIndex = Math.max(nextFileIndex, fileIndex + 1);
                    // Each loaded file's length is added to size, so size starts out matching the
                    // indexed files present at startup.
                    cache.updateCapacity(true, loadingEntry);
                }
            }
        }

        /**
         * Removes the entry from both the list and the map and saves the order; it does not touch
         * the image file.
         */
        public synchronized void removeEntry(CacheEntry entry) throws IOException, JSONException {
            entries.items.remove(entry);
            entriesByUrl.remove(entry.url);
            saveOrder();
        }
    }
}
