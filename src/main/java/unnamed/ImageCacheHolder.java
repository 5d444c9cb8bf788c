package unnamed;

import android.content.Context;

import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one image loader over the disk image cache; HomePresenter replaces it after an
 * offline download.
 */
public class ImageCacheHolder {
    public static ImageCacheHolder instance;
    public final ImageLoader imageLoader;

    public ImageCacheHolder(Context context, ImageCache cache) {
        imageLoader = new ImageLoader(Volley.newRequestQueue(context.getApplicationContext()), cache);
    }

    public static synchronized ImageCacheHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCacheHolder(context, new ImageCache(context.getExternalCacheDir().getAbsolutePath()));
        }
        return instance;
    }
}
