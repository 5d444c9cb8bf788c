package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.gm.dsa.plugin_locate.activity.ImageVIVPGalleryActivity;

/** Used for the gallery button behavior for the image gallery. */
public class GalleryCloseListener implements View.OnClickListener {
	public final ImageVIVPGalleryActivity activity;

	public GalleryCloseListener(ImageVIVPGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		
		// Hides and detaches the tip bubble before finishing, then clears the reference so a
		// second click skips this block.
		if (activity.tipBubble != null) {
		    activity.tipBubble.hideWithAnimation();
			activity.container.removeView(activity.tipBubble);
			activity.tipBubble = null;
		}
		
		//If we are a phone, set the screen to portrait
		if (activity.isTablet() == false) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else {
			//Restore the screen orientation to the default
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}

		//Finish the activity; returning to the previous activity on the stack
		activity.finish();
	}
}
