/*
 * Click handler that moves the gallery activity's view pager back by one page.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.plugin_locate.activity.ImageVIVPGalleryActivity;

/**
 * Goes to the VIN gallery's previous image.
 */
public class PreviousImageClickListener implements View.OnClickListener {
    public final ImageVIVPGalleryActivity activity;

    public PreviousImageClickListener(ImageVIVPGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // On the first page this requests item -1, which ViewPager clamps to 0, so the pager stays
        // put.
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
    }
}
