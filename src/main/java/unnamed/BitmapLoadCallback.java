/*
 * Image-load listener that writes the loaded bitmap into slot zero of a caller-supplied array, so
 * the caller can read it after loading.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoadCallback implements ImageLoader.ImageListener {
    public final Bitmap[] bitmaps;

    public BitmapLoadCallback(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public void onSuccess(ImageLoader.ImageContainer bitmap, boolean isImmediate) {
        // Overwrites index 0, so the array must have at least one element.
        bitmaps[0] = bitmap.bitmap;
    }

    @Override
    public void onError(ImageLoadError error) {
        error.getLocalizedMessage();
    }
}
