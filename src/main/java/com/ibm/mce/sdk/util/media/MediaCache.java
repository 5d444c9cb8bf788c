/*
 * Chains image caches into ordered levels and reads or writes one image across them by URL. Levels
 * are consulted in the order they were added; a read stops at the first level that returns an
 * image and then copies it into every earlier level, while a write goes to each eligible level
 * that does not already hold the URL. The nonPersistentOnly flag skips persistent levels and ends
 * the walk right after the first non-persistent level.
 */
package com.ibm.mce.sdk.util.media;

import android.graphics.Bitmap;

import com.ibm.mce.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

public class MediaCache {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
    public static final String TAG = "MediaManager.MediaCache";

    public List<ImageCache> cacheLevels = new LinkedList<ImageCache>();

    public void addCacheLevel(ImageCache cache) {
        this.cacheLevels.add(cache);
    }

    /**
     * Example with nonPersistentOnly false and levels [memory, disk] added in that order: memory
     * misses, disk hits, level ends at 1, and the copy loop below stores the bitmap into memory.
     * Under nonPersistentOnly, skipped persistent levels still advance level, so a hit stored back
     * goes to them as well.
     */
    public Bitmap getImage(String imageUrl, boolean nonPersistentOnly) {
        int level = 0;
        Bitmap result = null;
        for (ImageCache cache : cacheLevels) {
            if (!cache.isPersistent() || !nonPersistentOnly) {
                result = cache.getImage(imageUrl);
                if (result != null) {
                    break;
                }
            }
            if (nonPersistentOnly && !cache.isPersistent()) {
                break;
            }
            level++;
        }
        if (result != null) {
            Logger.d(TAG, "Image " + (nonPersistentOnly ? "non-persistent " : "") + "cache hit (level " + level + ") for " + imageUrl);
            // Copy from higher level caches (lower values for level) that returned null
            for(int i = 0; i < level; i++) {
                ImageCache cache = cacheLevels.get(i);
                cache.storeImage(imageUrl, result);
            }
            return result;
        } else {
            Logger.d(TAG, "Image " + (nonPersistentOnly ? "non-persistent " : "") + "cache miss for " + imageUrl);
            return null;
        }
    }

    /**
     * Returns true if at least one level accepted the image; it returns false both when every
     * eligible level refused and when every eligible level already had the URL.
     */
    public boolean storeImage(String imageUrl, Bitmap image, boolean nonPersistentOnly) {
        boolean storedFlag = false;
        for (ImageCache cache : cacheLevels) {
            if (!cache.isPersistent() || !nonPersistentOnly) {
                if (!cache.hasImage(imageUrl)) {
                    // 'storedFlag' will be true if ANY of the cache levels stored the image
                    storedFlag = cache.storeImage(imageUrl, image) || storedFlag;
                }
            }
            if (nonPersistentOnly && !cache.isPersistent()) {
                break;
            }
        }
        return storedFlag;
    }
}
