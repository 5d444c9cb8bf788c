/*
 * A RecyclerView adapter over a list of image angles: each row inflates the image item layout and
 * loads that angle's URL into its image view. The list is held as passed, so its size and order
 * give the rows.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.custom.URLImageView;
import com.gm.dsa.rest.sdk.response.CarouselImageResponse;

import java.util.List;

/**
 * The gallery's images as a scrolling list, for layouts that show a list instead of a pager.
 */
public class GalleryImageListAdapter extends RecyclerView.Adapter<GalleryImageListAdapter.ImageHolder> {
    public final Context context;
    public final int selected;
    public final List<CarouselImageResponse.Angles> images;

    public GalleryImageListAdapter(Context context, int selected, List<CarouselImageResponse.Angles> images) {
        this.context = context;
        this.selected = selected;
        this.images = images;
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final URLImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The holder looks the image view up once, so binding skips the lookup; the layout's
            // view must be a URLImageView.
            imageView = (URLImageView) view.findViewById(R.id.urlImageViewId);
        }
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches the
        // row itself, and attaching here would throw.
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.image_array_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Rows are reused, so every bind loads the image for the row's new position.
        holder.imageView.loadImageAndToggleExpand(images.get(position).url, false);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
