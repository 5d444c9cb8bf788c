package unnamed;

import android.view.View;

/**
 * A tap on the dimmed share overlay closes the share menu and the overlay.
 */
public class ShareOverlayClickListener implements View.OnClickListener {

    public final BaseFragment host;

    public ShareOverlayClickListener(BaseFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.hideShareMenu();
        // Only a BusinessCardFragment has an overlay to hide; any other host only closes the menu.
        if (host instanceof BusinessCardFragment) {
            ((BusinessCardFragment) host).hideShareOverlay();
        }
    }
}
