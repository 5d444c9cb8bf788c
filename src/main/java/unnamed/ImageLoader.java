/*
 * Wraps Volley's ImageLoader so callers get the app's ImageListener, with its own ImageContainer
 * and ImageLoadError, instead of Volley's types. Each load builds a Volley listener that copies
 * the bitmap and request url into a new ImageContainer, or wraps the Volley error, then calls the
 * app listener.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

/**
 * The app's image loader: Volley's ImageLoader over the disk ImageCache, with the app's listener shape.
 */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

    /**
     * Lets the app's cache type be passed where Volley expects its ImageCache.
     */
    public interface BitmapCache extends com.android.volley.toolbox.ImageLoader.ImageCache {
    }

    public interface ImageListener {
        void onSuccess(ImageContainer response, boolean isImmediate);

        void onError(ImageLoadError error);
    }

    /**
     * A fresh copy made for each callback; on Volley's immediate call bitmap is null when the
     * image is not cached yet, and a later call brings it.
     */
    public static class ImageContainer {
        public Bitmap bitmap;
        public String url;
    }

    public ImageLoader(RequestQueue queue, BitmapCache cache) {
        super(queue, cache);
    }

    /**
     * Sizes of 0 tell Volley not to scale the image down.
     */
    public void load(String url, ImageListener listener) {
        load(url, listener, 0, 0);
    }

    /**
     * Overloads Volley's get by listener type; this one takes the app listener and goes through
     * load, which calls Volley's get, so there is no recursion.
     */
    public void get(String url, ImageListener listener, int maxWidth, int maxHeight) {
        load(url, listener, maxWidth, maxHeight);
    }

    public void load(String url, final ImageListener listener, int maxWidth, int maxHeight) {
        get(url, new com.android.volley.toolbox.ImageLoader.ImageListener() {
            @Override
            public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer container, boolean isImmediate) {
                ImageContainer response = new ImageContainer();
                response.bitmap = container.getBitmap();
                response.url = container.getRequestUrl();
                listener.onSuccess(response, isImmediate);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley's error becomes the cause, so callers see it through getCause.
                listener.onError(new ImageLoadError(error));
            }
        }, maxWidth, maxHeight);
    }
}
