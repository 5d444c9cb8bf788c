// Stand-in for the push SDK's missing part: one level of the SDK's image cache (memory or file system).
package com.ibm.mce.sdk.util.media;

import android.graphics.Bitmap;

public interface ImageCache {

    boolean hasImage(String imageUrl);

    Bitmap getImage(String imageUrl);

    boolean storeImage(String imageUrl, Bitmap image);

    boolean isPersistent();
}
