/*
 * Builds the category rows once, in the constructor, and shows each row as a title over a
 * horizontal strip of video cards. A row's contents come from the first source that yields any
 * rows: Playlist items among the videos, then the how-to categories built by SharePresenter, then
 * one catch-all row. Each bind makes a fresh StandardVideoAdapter for the row and gives it the
 * shared tap listener and the current categoryType.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.core.sdk.models.Category;
import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;

import java.util.ArrayList;

/**
 * Videos screen list by category: the user's playlists (each playlist entry followed by its videos)
 * or the stored how-to categories; one row per category, its title over a row of video cards.
 */
public class VideoCategoryAdapter extends RecyclerView.Adapter<VideoShareCategoryAdapter.CategoryViewHolder> {
    public final CustomVideoListener listener;
    public final ArrayList<Category> categories = new ArrayList<>();
    /**
     * Read only at bind time, so a value set after rows are bound reaches only the rows bound
     * later.
     */
    public CategoryType categoryType;

    public VideoCategoryAdapter(Context context, ArrayList<ShareableVideoItem> videoItems, CustomVideoListener listener,
                            ArrayList<ShareableVideoItem> customVideos) {
        this.listener = listener;
        // The preferences are needed only for the Category constructor and the how-to category
        // lookup below.
        AppPreferences preferences = AppPreferences.getInstance(context.getApplicationContext(),
                new CryptoConfig(context.getApplicationContext()));
        for (ShareableVideoItem item : videoItems) {
            if (item instanceof Playlist) {
                // Each playlist takes the next index (0, 1, 2 and so on) from the list size before
                // the add, and is given the full videoItems list.
                categories.add(new Category(((Playlist) item).playlistTitle, "", categories.size(), videoItems, preferences));
            }
        }
        if (categories.isEmpty()) {
            categories.addAll(SharePresenter.buildHowToCategories(videoItems, preferences));
        }
        // If stored how-to categories exist but none were built from these videos, no fallback row
        // is added and the list shows zero rows.
        if (categories.isEmpty() && preferences.getHowToCategories().isEmpty()) {
            // No categories stored (no configuration fetched): one untitled row holds every video.
            categories.add(new Category("", "", 0, videoItems, preferences));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public VideoShareCategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoShareCategoryAdapter.CategoryViewHolder holder = new VideoShareCategoryAdapter.CategoryViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.share_video_category_item, parent, false));
        // Replaces the vertical layout manager set by the holder's constructor, so the cards in
        // these rows run sideways.
        holder.videoList.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoShareCategoryAdapter.CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.titleView.setText(category.categoryName);
        // A new child adapter is made on every bind; recycled rows never reuse the previous one.
        StandardVideoAdapter adapter = new StandardVideoAdapter(holder.itemView.getContext(), category.videos, listener);
        adapter.category = categoryType;
        holder.videoList.setAdapter(adapter);
    }

    /** The screen that opens a tapped video. */
    public interface CustomVideoListener extends StandardVideoAdapter.StandardVideoListener {
    }
}
