/*
 * Click handler that sets the gallery activity's requested orientation and then closes it.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.gm.dsa.plugin_locate.activity.ImageVIVPGalleryActivity;

public class OrientationToggleClickListener implements View.OnClickListener
{
   public final ImageVIVPGalleryActivity activity;

   public OrientationToggleClickListener(ImageVIVPGalleryActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      // Tablets leave the orientation to the system and other devices are held in portrait, before
      // finish is called.
      if (activity.isTablet())
      {
         activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
      }
      else
      {
         activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }

      activity.finish();
   }
}
