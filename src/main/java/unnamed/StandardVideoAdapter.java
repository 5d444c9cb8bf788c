/*
 * Shows a list of shareable items in a RecyclerView. Playlist entries get a placeholder header
 * holder. Every other item gets a card holder from VideoShareAdapter, with its check box hidden
 * and its width fixed. Brightcove videos show name, duration and thumbnail and open through
 * VideoClickListener. YouTube items show title and medium thumbnail and are handed to the
 * listener's onVideoSelected.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.rest.sdk.response.BrightcoveVideoObject;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;

import java.util.ArrayList;

/**
 * Video cards of one playlist (Brightcove or YouTube); a tap opens the video. A playlist entry is a
 * full-width header row (view type 1).
 */
public class StandardVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final ArrayList<ShareableVideoItem> items;
    public final StandardVideoListener listener;
    public CategoryType category;

    public StandardVideoAdapter(Context context, ArrayList<ShareableVideoItem> items, StandardVideoListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    /**
     * Stores the category and rebinds every row.
     */
    public void setCategory(CategoryType category) {
        this.category = category;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks a Playlist row; onCreateViewHolder and onBindViewHolder both branch on
        // this value.
        return items.get(position) instanceof Playlist ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new VideoShareAdapter.PlaceholderViewHolder(inflater.inflate(LayoutRes2.header_view_placeholder, parent, false));
        }
        VideoShareAdapter.VideoViewHolder holder =
                new VideoShareAdapter.VideoViewHolder(inflater.inflate(LayoutRes2.share_video_list_item, parent, false));
        // The check box is hidden because this list opens videos rather than selecting them for
        // sharing.
        holder.checkBox.setVisibility(View.GONE);
        // Replaces the inflated width with the card width dimension, so every card has the same
        // fixed width whatever the parent's size.
        holder.itemView.getLayoutParams().width = parent.getResources().getDimensionPixelSize(DimenRes.video_item_card_width);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header placeholders carry no data, so binding stops here.
        if (!(holder instanceof VideoShareAdapter.VideoViewHolder)) {
            return;
        }
        VideoShareAdapter.VideoViewHolder card = (VideoShareAdapter.VideoViewHolder) holder;
        final ShareableVideoItem item = items.get(position);
        if (item instanceof BrightcoveVideoObject) {
            BrightcoveVideoObject video = (BrightcoveVideoObject) item;
            // The duration is in milliseconds. For example, 253000 gives 253 seconds, which the
            // next lines show as 4:13.
            int seconds = video.duration / 1000;
            card.titleTextView.setText(video.name);
            card.lengthTextView.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
            card.thumbnailView.loadImage(video.thumbnail);
            card.itemView.setOnClickListener(new VideoClickListener(this, video));
        } else if (item instanceof YouTubeVideoListResponse.Item) {
            YouTubeVideoListResponse.Item video = (YouTubeVideoListResponse.Item) item;
            card.titleTextView.setText(video.snippet.title);
            // Clears the length, since a recycled card may still hold a Brightcove duration.
            card.lengthTextView.setText("");
            // Checks both the thumbnails object and its medium entry for null before reading the
            // url.
            if (video.snippet.thumbnails != null && video.snippet.thumbnails.medium != null) {
                card.thumbnailView.loadImage(video.snippet.thumbnails.medium.url);
            }
            card.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through onVideoSelected, whose default only calls openVideoPage, so an
                    // implementation can override either one.
                    listener.onVideoSelected(item);
                }
            });
        }
    }

    /** The screen that opens a tapped video. */
    public interface StandardVideoListener {
        void openVideoPage(ShareableVideoItem video);

        default void onVideoSelected(ShareableVideoItem video) {
            openVideoPage(video);
        }
    }
}
