/*
 * Click handler bound to the gallery activity; closing finishes the activity, returning to the
 * screen beneath it.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.plugin_vehicle.activity.ImageGalleryActivity;

/**
 * Closes the image gallery.
 */
public class GalleryCloseClickListener implements View.OnClickListener {
    public final ImageGalleryActivity activity;

    public GalleryCloseClickListener(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
