/*
 * Fades each gallery page by how far it sits from the centre, so a page turns fully transparent
 * once it is one page-width away.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.gm.dsa.plugin_vehicle.activity.ImageGalleryActivity;

/**
 * Fades gallery pages as they slide out.
 */
public class GalleryPageTransformer implements ViewPager.PageTransformer {
    public final ImageGalleryActivity activity;

    public GalleryPageTransformer(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        // Alpha is 1 minus the distance from centre, floored at 0: position 0 gives 1, position
        // -0.4 gives 0.6, and 1 or beyond gives 0.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
