package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.gm.dsa.plugin_locate.activity.ImageVIVPGalleryActivity;

/**
 * A {@link ViewPager.OnPageChangeListener}.
 * Handles UI change for the different images.
 */
public class ImagePagerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ImageVIVPGalleryActivity activity;

    /**
     * Construct the ViewPager's {@link ViewPager.OnPageChangeListener} to be used for
     * UI changes to switch between the different images.
     */
    public ImagePagerPageChangeListener(ImageVIVPGalleryActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows only the right arrow on the first image, only the left on the last, and both in
     * between. When there is a single image, position 0 matches the first branch, so only the
     * right arrow shows.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.leftArrow.setVisibility(View.GONE);
            activity.rightArrow.setVisibility(View.VISIBLE);
        } else {
            if (position == activity.images.size() - 1) {
                activity.leftArrow.setVisibility(View.VISIBLE);
                activity.rightArrow.setVisibility(View.GONE);
            } else {
                activity.leftArrow.setVisibility(View.VISIBLE);
                activity.rightArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
}
