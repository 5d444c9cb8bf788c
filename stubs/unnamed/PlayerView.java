// Stand-in for the YouTube Android Player API's player view (YouTubePlayerView), which can't be had
// here: it plays the video in the YouTube embed page in a WebView.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public final WebView webView;
    public boolean autoPlay;
    public String videoId;

    public PlayerView(Context context, AttributeSet attrs, int defStyle, ViewCreatedListener listener) {
        super(context, attrs, defStyle);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listener.onPlayerViewCreated(this);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Loads the embed page for videoId but never calls the InitializedListener, unlike the YouTube
     * player API, which reports initialization success or failure to it.
     */
    public void initialize(Activity activity, PlayerError.Listener host, String videoId,
                           PlayerError.InitializedListener listener, Bundle savedState) {
        this.videoId = videoId;
        webView.loadUrl("https://www.youtube.com/embed/" + videoId + (autoPlay ? "?autoplay=1" : ""));
    }

    public void start() {
    }

    public void resume() {
        webView.onResume();
    }

    public void pause() {
        webView.onPause();
    }

    public void stop() {
    }

    public void release(boolean finishing) {
        webView.stopLoading();
    }

    public void destroy(boolean finishing) {
        webView.destroy();
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putString("videoId", videoId);
        return state;
    }

    public interface ViewCreatedListener {
        void onPlayerViewCreated(PlayerView playerView);
    }
}
