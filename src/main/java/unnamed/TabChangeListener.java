package unnamed;

import android.view.View;
import android.widget.TabHost;

import com.gm.dsa.plugin_locate.activity.ImageVIVPGalleryActivity;

/**
 * Switches the VIN gallery between the manufacturer images (first tab) and the dealer images,
 * starting again at the first image; the tab headers are restyled too, as this listener takes the place of the one
 * CustomTabHost.setupTabListeners sets.
 */
public class TabChangeListener implements TabHost.OnTabChangeListener {
    public final ImageVIVPGalleryActivity activity;

    public TabChangeListener(ImageVIVPGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Restyled first, because this listener replaces the one that would otherwise restyle the
        // tab headers.
        activity.tabHost.updateTabStyles();
        // Tab 0 is the manufacturer set and any other tab shows the dealer images. The two flags
        // are always opposite.
        activity.manuPressed = activity.tabHost.getCurrentTab() == 0;
        activity.dealerPressed = !activity.manuPressed;
        activity.images = activity.manuPressed ? activity.manufactureImages : activity.dealerImages;
        // The grid is used when the list view exists. Otherwise the pager restarts at the first
        // image with no left arrow, and shows a right arrow only when there are two or more
        // images.
        if (activity.imageListView != null) {
            activity.imageGridAdapter.items = activity.images;
            activity.imageGridAdapter.notifyDataSetChanged();
        } else {
            activity.pagerAdapter.images = activity.images;
            activity.pagerAdapter.notifyDataSetChanged();
            activity.viewPager.setCurrentItem(0);
            activity.leftArrow.setVisibility(View.GONE);
            activity.rightArrow.setVisibility(activity.images.size() > 1 ? View.VISIBLE : View.GONE);
        }
    }
}
