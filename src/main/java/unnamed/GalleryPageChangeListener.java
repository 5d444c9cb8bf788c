package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.gm.dsa.plugin_vehicle.activity.ImageGalleryActivity;

/**
 * Keeps the gallery's current position and shows an arrow only where there is a page to go to.
 */
public class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImageGalleryActivity activity;

    public GalleryPageChangeListener(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.leftArrow.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        // The last index is size - 1: with 5 images the right arrow shows on positions 0 to 3 and
        // hides on 4.
        activity.rightArrow.setVisibility(position < activity.detailImages.size() - 1 ? View.VISIBLE : View.GONE);
    }
}
