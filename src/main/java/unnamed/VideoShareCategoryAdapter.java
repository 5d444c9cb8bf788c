/*
 * Shows the share dialog's categories as titled rows, each holding a vertical list of checkable
 * videos built by a fresh VideoShareAdapter at bind time. The whole category list can be swapped
 * through updateCategories. One selectedVideos list instance is passed to every row's adapter, so
 * all rows work on the same selection. The row holder defined here is also used by
 * VideoCategoryAdapter.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.core.sdk.models.Category;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;

import java.util.ArrayList;

/**
 * Share dialog video list by category: one row per category, its title over its videos, each with
 * a check box; checks go to the page.
 */
public class VideoShareCategoryAdapter extends RecyclerView.Adapter<VideoShareCategoryAdapter.CategoryViewHolder> {
    /**
     * Not final, because updateCategories replaces the list rather than editing it.
     */
    public ArrayList<Category> categories;
    public final VideoCacheListener listener;
    public final int accentColor;
    public final ArrayList<ShareableVideoItem> selectedVideos;

    public VideoShareCategoryAdapter(ArrayList<Category> categories, VideoCacheListener listener, int accentColor,
                            ArrayList<ShareableVideoItem> selectedVideos) {
        this.categories = categories;
        this.listener = listener;
        this.accentColor = accentColor;
        this.selectedVideos = selectedVideos;
    }

    public void updateCategories(ArrayList<Category> categories) {
        this.categories = categories;
        // notifyDataSetChanged rebinds every row, so each row gets a new child adapter that still
        // shares the same selection list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.share_video_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.titleView.setText(category.categoryName);
        // The listener must also be a ShareableVideoListPresenter, or this cast throws
        // ClassCastException on the first bind.
        holder.videoList.setAdapter(new VideoShareAdapter(holder.itemView.getContext(), category.videos,
                (ShareableVideoListPresenter) listener, accentColor, selectedVideos));
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final RecyclerView videoList;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.share_video_category_title);
            videoList = (RecyclerView) itemView.findViewById(R.id.share_video_category_list);
            // With nested scrolling turned off, the inner list scrolls with the outer one rather
            // than on its own.
            videoList.setNestedScrollingEnabled(false);
            videoList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        }
    }

    /** The page that the videos' check boxes report to. */
    public interface VideoCacheListener extends VideoShareAdapter.VideoCheckListener {
    }
}
