/*
 * Fades each page of the VIN image gallery by how far it is from the centre, reaching full
 * transparency one page-width away.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.gm.dsa.plugin_locate.activity.ImageVIVPGalleryActivity;

/**
 * Fades the VIN gallery's pages as they slide out.
 */
public class ImagePagerPageTransformer implements ViewPager.PageTransformer {
    public final ImageVIVPGalleryActivity activity;

    public ImagePagerPageTransformer(ImageVIVPGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        // Alpha is 1 minus the distance from centre, floored at 0: position 0.25 gives 0.75,
        // position 1 or -1 gives 0.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
