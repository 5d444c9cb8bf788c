package com.ibm.mce.sdk.util.media;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

import com.ibm.mce.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

import unnamed.LruList;

/**
 * A simple in-memory LRU cache of Bitmap images capped by a byte size (total byte capacity of
 * all images). It stores a Map of URL strings to Bitmap images along with an LRU list that tracks
 * when the last time the image was "gotten" for a particular URL.    It also tracks the total
 * size of the cached images.
 */
public class InMemoryLruImageCache implements ImageCache {

    /**
     * Constant string carried by the class; nothing in this file reads it.
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
    public static final String TAG = "MediaManager.ImageCacheInMemory";
    public static final int MB = 1048576;

    public Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

    /**
     * The lruOrder is simply a list of image URLs, with the most recently accessed at the
     * end of the list.    It will provide insight for an image how long it has remained
     * unused in the cache.
     */
    public LruList<String> lruOrder = new LruList<String>();
    /**
     * size is the running byte total of cached bitmaps, kept by updateCapacity; capacity is the
     * byte limit set at construction.
     */
    public int capacity, size = 0;

    /**
     * Creates a new memory LRU image cache.
     *
     * @param maxSizeInBytes the maximum total size of the cached images
     */
    public InMemoryLruImageCache(int maxSizeInBytes) {
        this.capacity = maxSizeInBytes;
    }

    @Override
    public boolean hasImage(String imageUrl) {
        return cache.containsKey(imageUrl);
    }

    @Override
    public Bitmap getImage(String imageUrl) {
        // Move the URL to the end of the list (most recently used)
        if (lruOrder.items.contains(imageUrl)) {
            lruOrder.items.remove(imageUrl);
            lruOrder.items.add(imageUrl);
        }
        return cache.get(imageUrl);
    }

    @Override
    public boolean storeImage(String imageUrl, Bitmap image) {
        // A null image counts as 0 bytes, so it can be stored and never forces an eviction.
        int allocSize = getImageAllocationSize(image);
        // An image larger than the whole capacity is rejected before touching the map or LRU list,
        // so existing entries are kept.
        if (allocSize > capacity) {
            Logger.d(TAG, "Image too big: " + imageUrl + " (" + allocSize / MB + " / " + capacity / MB + ")");
            return false;
        }
        Bitmap previous = cache.put(imageUrl, image);
        if (previous != null) {
            updateCapacity(getImageAllocationSize(previous) * -1);
        }
        // Removing first keeps each URL in the list once, so storing the same URL again only moves
        // it to the most recent end.
        lruOrder.items.remove(imageUrl);
        lruOrder.items.add(imageUrl);
        Logger.d(TAG, "Image stored in cache: " + imageUrl);
        // The size of a replaced bitmap under the same URL was subtracted above, so size counts
        // only the new image.
        updateCapacity(allocSize);
        // Evicts from the front (least recently used) until the total fits. The entry just stored
        // sits at the end and fits on its own, so the loop stops before reaching it unless size
        // holds stale counts.
        while (size > capacity) {
            String leastRecentlyUsed = lruOrder.items.remove(0);
            Bitmap leastImage = cache.remove(leastRecentlyUsed);
            // A URL in the list with no map entry frees nothing; the loop still advances because
            // the name was removed from the list.
            if (leastImage != null) {
                allocSize = getImageAllocationSize(leastImage);
                Logger.d(TAG, "Removing cache image: " + leastRecentlyUsed);
                updateCapacity(allocSize * -1);
            }
        }
        return true;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    private String getAllocationStatusString() {
        return "[" + size / MB + "MB / " + capacity / MB + "MB]";
    }

    /**
     * Returns 0 for null so callers can size images without a null check.
     */
    private int getImageAllocationSize(Bitmap image) {
        if (image == null) {
            return 0;
        }
        int v = Build.VERSION.SDK_INT;
        return v >= Build.VERSION_CODES.KITKAT ? getNewBitmapAllocationSize(image) : getOldBitmapAllocationSize(image);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private int getNewBitmapAllocationSize(Bitmap image) {
        // getAllocationByteCount is KITKAT API; it reports the memory held by the bitmap, which
        // can exceed getByteCount for a reused bitmap.
        return image.getAllocationByteCount();
    }

    private int getOldBitmapAllocationSize(Bitmap image) {
        return image.getByteCount();
    }

    private void updateCapacity(int bytes) {
        int mb = bytes / MB;
        // Integer division: for example 1,500,000 bytes logs as 1MB, and anything under 1,048,576
        // bytes logs as 0MB.
        Logger.d(TAG, (bytes > 0 ? "Allocating " : "Deallocating ") + mb + "MB. Status: " + getAllocationStatusString());
        this.size += bytes;
        Logger.d(TAG, "Allocation status after: " + getAllocationStatusString());
    }

}
