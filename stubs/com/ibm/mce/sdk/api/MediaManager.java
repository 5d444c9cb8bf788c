// Stand-in for the push SDK's missing part: the SDK's image cache (an in-memory LRU level) and the callback of an image load.
package com.ibm.mce.sdk.api;

import android.graphics.Bitmap;

import com.ibm.mce.sdk.util.media.InMemoryLruImageCache;
import com.ibm.mce.sdk.util.media.MediaCache;

public class MediaManager {

    public interface OnImageLoadTask {
        void imageLoaded(String url, Bitmap image);

        void imageLoadFailed(String url);
    }

    public static MediaCache imageCache;

    public static synchronized MediaCache getImageCache() {
        if (imageCache == null) {
            imageCache = new MediaCache();
            imageCache.addCacheLevel(new InMemoryLruImageCache(4 * 1024 * 1024));
        }
        return imageCache;
    }
}
