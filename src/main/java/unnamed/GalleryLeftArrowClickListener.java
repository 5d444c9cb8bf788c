/*
 * Click handler that moves the gallery's pager back one page from the position the activity
 * tracks.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.plugin_vehicle.activity.ImageGalleryActivity;

/**
 * Goes to the gallery's previous image.
 */
public class GalleryLeftArrowClickListener implements View.OnClickListener {
    public final ImageGalleryActivity activity;

    public GalleryLeftArrowClickListener(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At position 0 this asks for -1, which ViewPager clamps to the first page;
        // GalleryPageChangeListener hides this arrow there.
        activity.viewPager.setCurrentItem(activity.currentPosition - 1);
    }
}
