package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.gm.ambassador.Launch;
import com.gm.dsa.custom.URLImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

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

    /** A demo login fetches the image-cache URLs (four: two batches); HomePresenter downloads them, then stores the offline date. */
    @Test(timeout = 60000)
    public void cacheUrlsAreDownloadedAndTheOfflineDateStored() throws Exception {
        ImageCacheHolder.instance = null;
        LoginTest login = new LoginTest();
        login.startInDemoMode();
        login.logInAndAccept();
        assertTrue(Launch.waitFor(() -> login.activity.session.getOfflineDate() != null));
        assertTrue(ImageCacheHolder.instance != null);
    }
}
