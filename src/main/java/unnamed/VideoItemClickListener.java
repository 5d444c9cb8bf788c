/*
 * Passes a click on a video row to the adapter's listener, with the item bound at construction.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;

public class VideoItemClickListener implements View.OnClickListener {
    public final YouTubeVideoListResponse.Item item;
    public final VideoListAdapter adapter;

    public VideoItemClickListener(VideoListAdapter videoListAdapter, YouTubeVideoListResponse.Item item) {
        this.adapter = videoListAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the adapter at click time, not at construction.
        adapter.listener.onItemClick(item);
    }
}
