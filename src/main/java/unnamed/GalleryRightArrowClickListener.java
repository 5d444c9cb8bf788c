/*
 * Turns the vehicle image gallery one page forward when the right arrow is tapped.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.plugin_vehicle.activity.ImageGalleryActivity;

/**
 * Goes to the gallery's next image.
 */
public class GalleryRightArrowClickListener implements View.OnClickListener {
    public final ImageGalleryActivity activity;

    public GalleryRightArrowClickListener(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity's currentPosition, not the pager's own current item; ViewPager clamps
        // a target past the last page to the last page.
        activity.viewPager.setCurrentItem(activity.currentPosition + 1);
    }
}
