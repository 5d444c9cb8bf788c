/*
 * Loads the videos of the playlists stored in preferences one playlist at a time and turns them
 * into categories for the share view. loadPlaylists resets the buffer and index and requests the
 * first playlist. A playlist success event yields video ids, which are then requested as a video
 * list. Each video-list success appends the current playlist and its videos to customVideos,
 * advances playlistIndex and requests the next playlist until none are left. Then one category per
 * non-empty playlist is built and handed to the view with the current selection. onStart must
 * register on the bus before any answer arrives, because every reply comes as an event.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.event.YouTubePlaylistFailEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubeVideoListFailEvent;
import com.gm.dsa.core.sdk.event.YouTubeVideoListSuccessEvent;
import com.gm.dsa.core.sdk.models.Category;
import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.YouTubePlaylistResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the share dialog's page for the user's own YouTube playlists: loads each playlist's
 * videos in turn, shows one category per playlist and keeps the user's choice.
 */
public class PlaylistVideosPresenter extends BasePresenter {
    public final VideoShareCallback view;
    public final Context context;
    public final TurboServiceLauncher youtubeClient;
    public final Vehicle vehicle;
    public final CategoryType screenType;
    /** Each playlist followed by its videos, the order {@link Category} groups by. */
    public ArrayList<ShareableVideoItem> customVideos = new ArrayList<>();
    /**
     * The user's ticked videos; loadPlaylists does not clear it, so a choice survives a reload.
     */
    public ArrayList<ShareableVideoItem> selectedVideos = new ArrayList<>();
    public ArrayList<Category> categories = new ArrayList<>();
    /**
     * Position in the stored playlist list of the playlist whose videos are awaited, which is also
     * the number of playlists already finished.
     */
    public int playlistIndex;

    public PlaylistVideosPresenter(VideoShareCallback view, Context context, EventBus eventBus,
                                   TurboServiceLauncher youtubeClient, Vehicle vehicle, CategoryType screenType,
                                   AppPreferences turboDatasource) {
        this.view = view;
        this.context = context;
        this.eventBus = eventBus;
        this.youtubeClient = youtubeClient;
        this.vehicle = vehicle;
        this.screenType = screenType;
        this.turboDatasource = turboDatasource;
    }

    public void loadPlaylists() {
        // A fresh buffer and a zero index let a repeated call rebuild from the first playlist
        // instead of appending to the earlier run.
        customVideos = new ArrayList<>();
        playlistIndex = 0;
        List<Playlist> playlists = turboDatasource.getPlaylists();
        // With no stored playlists nothing is requested, so no success event will ever build
        // categories.
        if (playlists == null || playlists.isEmpty()) {
            view.showEmpty();
            return;
        }
        view.hideProgress();
        // Only the first playlist is requested here; each later one is requested from the
        // video-list handler after the previous one answered.
        VideoPresenter.requestPlaylist(youtubeClient, playlists.get(0));
    }

    public void onStart() {
        eventBus.register(this);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    public CategoryType getAnalytics() {
        return screenType;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    /**
     * With reset false the videos are appended, so one already selected appears twice.
     */
    public void setVideosChecked(ArrayList<ShareableVideoItem> videos, boolean reset) {
        if (reset) {
            selectedVideos.clear();
        }
        selectedVideos.addAll(videos);
    }

    /**
     * Removing first and adding back only when checked leaves one entry from this call and moves a
     * re-checked item to the end; matching follows ShareableVideoItem.equals.
     */
    public void setVideoChecked(ShareableVideoItem item, boolean checked) {
        selectedVideos.remove(item);
        if (checked) {
            selectedVideos.add(item);
        }
        view.refresh();
    }

    /** The page is left: no choice shows the page's error, otherwise the choice goes to the dialog. */
    public void refreshSelection() {
        if (selectedVideos.isEmpty()) {
            view.clearVideos();
        } else {
            view.refresh();
            view.showVideos(selectedVideos);
        }
    }

    @Subscribe
    public void onEvent(YouTubePlaylistSuccessEvent event) {
        ArrayList<String> ids = new ArrayList<>();
        // A null item list, or items without contentDetails, simply add no ids, so the video
        // request can go out with an empty list.
        if (event.getResponse().items != null) {
            for (YouTubePlaylistResponse.Item item : event.getResponse().items) {
                if (item.contentDetails != null) {
                    ids.add(item.contentDetails.videoId);
                }
            }
        }
        VideoPresenter.requestYoutubeVideos(youtubeClient, turboDatasource, ids);
    }

    @Subscribe
    public void onEvent(YouTubeVideoListSuccessEvent event) {
        List<Playlist> playlists = turboDatasource.getPlaylists();
        // The stored list is read again on every answer, so it must still hold at least
        // playlistIndex + 1 entries; the playlist object is put ahead of its videos.
        customVideos.add(playlists.get(playlistIndex));
        customVideos.addAll(event.getResponse().items);
        // Example: with three playlists the first two answers request playlists 1 and 2; the third
        // raises the index to 3 and falls through to build categories.
        playlistIndex++;
        if (playlistIndex < playlists.size()) {
            VideoPresenter.requestPlaylist(youtubeClient, playlists.get(playlistIndex));
            return;
        }
        categories.clear();
        for (Playlist playlist : playlists) {
            // Each category is given categories.size() at creation, so the number counts only kept
            // ones: with the middle of three playlists empty, the others get 0 and 1.
            Category category = new Category(playlist.playlistTitle, "", categories.size(), customVideos, turboDatasource);
            if (!category.videos.isEmpty()) {
                categories.add(category);
            }
        }
        view.hideProgress();
        if (categories.isEmpty()) {
            view.showEmpty();
        } else {
            view.refresh();
            view.updateVideos(customVideos, selectedVideos);
        }
    }

    @Subscribe
    public void onEvent(YouTubePlaylistFailEvent event) {
        // Any failure ends the load: the error and the empty state are both shown, and no further
        // playlist is requested.
        view.showError();
        view.showEmpty();
    }

    @Subscribe
    public void onEvent(YouTubeVideoListFailEvent event) {
        // Handled like a playlist failure; playlistIndex is not advanced and customVideos keeps
        // what was loaded so far.
        view.showError();
        view.showEmpty();
    }
}
