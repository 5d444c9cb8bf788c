/*
 * Each tap reads the activity's pager position and sets it one higher, so the gallery moves
 * forward by one image.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.plugin_locate.activity.ImageVIVPGalleryActivity;

/**
 * Goes to the VIN gallery's next image.
 */
public class NextImageClickListener implements View.OnClickListener {
    public final ImageVIVPGalleryActivity activity;

    public NextImageClickListener(ImageVIVPGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
    }
}
