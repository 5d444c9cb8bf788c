/*
 * Pager adapter that shows one image page per entry in a list of angle records, loading each
 * page's image from that entry's url. Pages are inflated on demand in instantiateItem, added to
 * the container and returned as their own key object. isViewFromObject therefore compares by
 * identity, and destroyItem removes that same view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gm.dsa.custom.URLImageView;
import com.gm.dsa.rest.sdk.response.CarouselImageResponse;

import java.util.ArrayList;

public class CarouselPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<CarouselImageResponse.Angles> angles;

    public CarouselPagerAdapter(Context context, ArrayList<CarouselImageResponse.Angles> list) {
        this.context = context;
        angles = list;
    }

    @Override
    public int getCount() {
        // Page count follows the current size of the list passed to the constructor, which is held
        // by reference.
        return angles.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false because the view is added to the container explicitly
        // below and returned as the page key.
        View itemView = inflater.inflate(LayoutIds.image_array_item, container, false);
        URLImageView imageView = (URLImageView) itemView.findViewById(ViewIds.urlImageViewId);
        imageView.loadImageAndToggleExpand(angles.get(position).url, false);
        // Only portrait sets FIT_CENTER; in other orientations the scale type from the layout or
        // view is left as is.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned.
        View itemView = (View) object;
        container.removeView(itemView);
    }
}
