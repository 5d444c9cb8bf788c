package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the app's one image loader over the disk image cache; HomePresenter replaces it after an
 * offline download.
 */
public class ImageCacheHolder {
    public static ImageCacheHolder instance;
    public final ImageLoader imageLoader;

    public ImageCacheHolder(Context context, ImageCache cache) {
        // The queue Volley.newRequestQueue would make, built here so no legacy HTTP client class is touched.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        // The queue must be started before requests are added, or no load ever runs.
        queue.start();
        imageLoader = new ImageLoader(queue, cache);
    }

    /**
     * Synchronized so that concurrent first calls build only one holder; only the first call uses
     * its context.
     */
    public static synchronized ImageCacheHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCacheHolder(context, new ImageCache(context.getExternalCacheDir().getAbsolutePath()));
        }
        return instance;
    }
}
