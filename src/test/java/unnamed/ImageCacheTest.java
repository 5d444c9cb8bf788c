package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.custom.URLImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The offline image cache: filled after login (HomePresenter's download), shown by URLImageView without the network. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    /** Live: the image-cache URLs the stand-in hands out are downloaded over HTTPS; with the stand-in gone, the cached image shows. */
    @Test(timeout = 60000)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageCachedAfterALiveLoginShowsOffline() throws Exception {
        // The holder is cleared so that this login builds the cache, not an earlier test.
        ImageCacheHolder.instance = null;
        HomeActivity activity = Launch.startLoggedIn("stub", "dealer1", "secret1");
        String url = Launch.stub.httpsUrl() + "images/2020/ct5.png";
        // The offline date is stored only after every download, so waiting for it waits for the
        // cache to fill.
        assertTrue(Launch.waitFor(() -> activity.session.getOfflineDate() != null));
        // With the back end stopped, the image below can only come from the cache.
        Launch.stub.stop();

        URLImageView view = new URLImageView(activity, null);
        view.loadImage(url);
        // Idling the main looper runs the steps the image load posted.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shown = ((BitmapDrawable) view.imageView.getDrawable()).getBitmap();
        assertEquals(0xFFAD1457, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)); // the CT5's placeholder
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
            // Tasks started on the main thread go to the real pool, so the app keeps working.
            // Tasks started elsewhere are held here until the test runs them.
            if (Looper.getMainLooper().isCurrentThread()) AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
            else downloads.add(task);
        });
        ImageCacheHolder.instance = null;
        LoginTest login = new LoginTest();
        login.startInDemoMode();
        login.logInAndAccept();
        assertTrue(Launch.waitFor(() -> downloads.size() == 3));
        // This pause shows that no fourth download starts while the first three are still
        // unfinished.
        Thread.sleep(500);
        assertEquals(3, downloads.size());
        // Finishing the whole batch lets the next batch start, which holds only the fourth URL.
        downloads.forEach(Runnable::run);
        assertTrue(Launch.waitFor(() -> downloads.size() == 4));
        // The date is not stored yet because one download is still pending.
        assertNull(login.activity.session.getOfflineDate());
        downloads.get(3).run();
        assertTrue(Launch.waitFor(() -> login.activity.session.getOfflineDate() != null));
        assertTrue(ImageCacheHolder.instance != null);
    }
}
