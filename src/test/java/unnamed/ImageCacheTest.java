package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.gm.ambassador.Launch;
import com.gm.dsa.custom.URLImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An image saved to the offline cache (as HomePresenter's download does) shows without the network. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    @Test(timeout = 60000)
    public void cachedImageShowsInUrlImageView() {
        Context context = RuntimeEnvironment.getApplication();
        String url = "https://images.invalid/models/car.png";
        ImageCache cache = new ImageCache(context.getExternalCacheDir().getAbsolutePath());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        cache.putBytes(url, png.toByteArray());
        ImageCacheHolder.instance = new ImageCacheHolder(context, cache);

        URLImageView view = new URLImageView(context, null);
        view.loadImage(url);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.imageView.getDrawable() instanceof BitmapDrawable);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.imageView.getScaleType());
        assertEquals(View.GONE, view.progressBar.getVisibility());
    }

    /**
     * A demo login fetches the image-cache URLs (four); HomePresenter downloads them three at a time (the
     * next batch waits for the last one's downloads), then stores the offline date.
     */
    @Test(timeout = 60000)
    public void cacheUrlsAreDownloadedInBatchesOfThreeThenTheOfflineDateIsStored() throws Exception {
        List<Runnable> downloads = new CopyOnWriteArrayList<>();
        // The downloads are the AsyncTasks started off the main thread; the others run as usual.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            if (Looper.getMainLooper().isCurrentThread()) AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
            else downloads.add(task);
        });
        ImageCacheHolder.instance = null;
        LoginTest login = new LoginTest();
        login.startInDemoMode();
        login.logInAndAccept();
        assertTrue(Launch.waitFor(() -> downloads.size() == 3));
        Thread.sleep(500);
        assertEquals(3, downloads.size());
        downloads.forEach(Runnable::run);
        assertTrue(Launch.waitFor(() -> downloads.size() == 4));
        assertNull(login.activity.session.getOfflineDate());
        downloads.get(3).run();
        assertTrue(Launch.waitFor(() -> login.activity.session.getOfflineDate() != null));
        assertTrue(ImageCacheHolder.instance != null);
    }
}
