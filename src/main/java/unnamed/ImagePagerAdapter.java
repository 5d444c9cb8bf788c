/*
 * Feeds a ViewPager one inflated image view per URL in images; each page is created on demand,
 * loads its URL, and is removed from the container when the pager destroys it.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.custom.URLImageView;

import java.util.ArrayList;

/**
 * Pages through the VIN gallery's image URLs, one image per page.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * getCount and instantiateItem read this list live, so after it is replaced the pager has to
     * be told of the change before pages reflect it.
     */
    public ArrayList<String> images;

    public ImagePagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added to the container by hand, because
        // instantiateItem is the one that must attach the page.
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.image_array_item, container, false);
        ((URLImageView) itemView.findViewById(ViewIds.urlImageViewId)).loadImageAndToggleExpand(images.get(position), false);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself, so an identity check
        // matches a view to its page.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // Pages are rebuilt when the image list is switched to the other tab's list.
    @Override
    public int getItemPosition(Object object) {
        // Every page reports POSITION_NONE, so on each data change the pager destroys and
        // recreates all pages instead of keeping those at the same index.
        return POSITION_NONE;
    }
}
