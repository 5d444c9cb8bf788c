/*
 * Click listener bound to one video and its adapter; a click passes that video to the adapter's
 * listener.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.rest.sdk.response.BrightcoveVideoObject;

/**
 * Click listener for handling video objects within the {@link StandardVideoAdapter}.
 */
public class VideoClickListener implements View.OnClickListener {

    public final StandardVideoAdapter owner;
    public final BrightcoveVideoObject video;

    public VideoClickListener(StandardVideoAdapter owner, BrightcoveVideoObject video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener field is read at click time, so a listener set after binding is
        // the one used.
        owner.listener.onVideoSelected(video);
    }
}
