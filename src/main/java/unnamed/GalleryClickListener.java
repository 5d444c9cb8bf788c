/*
 * Click listener bound to a gallery activity: any click hides the activity's home view through
 * setHidden(true) and then hides its tip bubble.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.plugin_locate.activity.ImageVIVPGalleryActivity;

public class GalleryClickListener implements View.OnClickListener {
	public final ImageVIVPGalleryActivity activity;
	
	public GalleryClickListener(ImageVIVPGalleryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.homeActivity.setHidden(true);
		activity.tipBubble.hide();
		
	}

}
