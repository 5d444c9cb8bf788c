/*
 * Shows a grid of image thumbnails, one per MediaFileDAO in the list. Each cell is an image view
 * built in code, and a tap passes the bound file to the listener's openMedia.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.gm.dsa.custom.URLImageView;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;

import java.util.ArrayList;

/**
 * Image grid of one dealer content category: each image's thumbnail; a tap opens the image.
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ImageHolder> {
    public final Context context;
    public final ArrayList<MediaFileDAO> images;
    public final OnShareListener listener;

    public ShareAdapter(Context context, ArrayList<MediaFileDAO> images, OnShareListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is built in code, not inflated, so its id and size are set here.
        URLImageView imageView = new URLImageView(context, null);
        imageView.setId(ViewIds.dealercontent_image_urlimageview);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().widthPixels / 6));
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        final MediaFileDAO image = images.get(position);
        // Only the small thumbnail is loaded for the grid.
        holder.imageView.loadImage(image.thumbnail.small);
        // The listener is replaced on every bind, so a recycled holder always opens the image it
        // currently shows.
        holder.imageView.setOnClickListener(v -> listener.openMedia(image));
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final URLImageView imageView;

        public ImageHolder(URLImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    public interface OnShareListener {
        void openMedia(MediaFileDAO file);
    }
}
