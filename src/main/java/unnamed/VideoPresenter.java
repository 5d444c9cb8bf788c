/*
 * Drives the videos screen. The view picks a playlist title, the presenter maps it to a category
 * and requests that category's videos, and the event bus handlers either hand the videos back or
 * show an error. How-to and training videos come from one Brightcove query. YouTube videos need a
 * search and then a details request. The user's own playlists are walked one at a time, each
 * needing a playlist request and then a details request. categoryByTitle, category, videos,
 * customVideos and playlistIndex are shared between these calls and the handlers, which depend on
 * the onResume registration.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.core.sdk.event.BrightcovePlaylistFailEvent;
import com.gm.dsa.core.sdk.event.BrightcovePlaylistSuccessEvent;
import com.gm.dsa.core.sdk.event.LoginSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistFailEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubeSearchListFailEvent;
import com.gm.dsa.core.sdk.event.YouTubeSearchListSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubeVideoListFailEvent;
import com.gm.dsa.core.sdk.event.YouTubeVideoListSuccessEvent;
import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.rest.sdk.request.BrightCoveVideoRequestStringQuery;
import com.gm.dsa.rest.sdk.request.YouTubePlaylistRequest;
import com.gm.dsa.rest.sdk.request.YouTubeVideoRequest;
import com.gm.dsa.rest.sdk.request.YoutubeSearchRequest;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.YouTubePlaylistResponse;
import com.gm.dsa.rest.sdk.response.YoutubeSearchResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Presenter of the videos screen: one playlist (how-to, YouTube, training or the user's own YouTube
 * playlists) is shown at a time; training videos and sharing are for the dealer view only, and
 * leaving the locked customer view needs the user's password again.
 */
public class VideoPresenter extends BasePresenter {
    public final VideoView view;
    public final Context context;
    public final VideoRequester brightcoveClient;
    public final TurboServiceLauncher youtubeClient;
    public final Vehicle vehicle;
    public UserType userType;
    /**
     * Starts at how-to, so the first loadVideos asks Brightcove for how-to videos; only
     * setViewMode and selectPlaylist change it.
     */
    public CategoryType category = CategoryType.HOW_TO_VIDEOS;
    public DetailsViewType viewMode = DetailsViewType.DEALERVIEW;
    /**
     * Maps titles to categories and is rebuilt by every getPlaylistTitles call; insertion order is
     * the spinner order, which getPlaylistPosition relies on.
     */
    public LinkedHashMap<String, CategoryType> categoryByTitle = new LinkedHashMap<>();
    /**
     * The last non-custom result list, which sharing sends when the category is not custom.
     */
    public ArrayList<ShareableVideoItem> videos = new ArrayList<>();
    /**
     * Built up across several replies while the user's playlists load: each playlist item followed
     * by its videos.
     */
    public ArrayList<ShareableVideoItem> customVideos = new ArrayList<>();
    /**
     * Index into the stored playlists of the playlist whose reply is awaited; loadVideos resets it
     * to 0.
     */
    public int playlistIndex;

    public VideoPresenter(VideoView view, Context context, EventBus eventBus, VideoRequester brightcoveClient,
                          TurboServiceLauncher youtubeClient, AppPreferences turboDatasource) {
        this.view = view;
        this.context = context;
        // eventBus and turboDatasource are base-class fields that are set here.
        this.eventBus = eventBus;
        this.brightcoveClient = brightcoveClient;
        this.youtubeClient = youtubeClient;
        this.turboDatasource = turboDatasource;
        // Prefers the selected vehicle and falls back to the cached one; the choice is made once,
        // so a later change of selection does not reach this presenter.
        this.vehicle = turboDatasource.selectedVehicle == null ? turboDatasource.cachedVehicle : turboDatasource.selectedVehicle;
        // Read once; the user type decides whether the training and custom entries are offered.
        this.userType = turboDatasource.getCurrentUser().userType;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public DetailsViewType getViewMode() {
        return viewMode;
    }

    public void setViewMode(DetailsViewType viewMode) {
        // Only the training case reloads; any other change just stores the mode, and the playlist
        // titles are not rebuilt here.
        this.viewMode = viewMode;
        // Training videos are not shown to customers.
        if (viewMode == DetailsViewType.CUSTOMERVIEW && category == CategoryType.TRAINING_VIDEOS) {
            category = CategoryType.HOW_TO_VIDEOS;
            loadVideos();
        }
    }

    public ArrayList<ShareableVideoItem> getCustomVideoList() {
        return customVideos;
    }

    public void onResume() {
        // The @Subscribe handlers below depend on this registration, which onPause removes.
        eventBus.register(this);
    }

    public void onPause() {
        eventBus.unregister(this);
    }

    /** Titles of the playlists the current view mode offers, in spinner order. */
    public ArrayList<String> getPlaylistTitles(DetailsViewType mode) {
        // Rebuilding the map is a side effect, so selectPlaylist and getPlaylistPosition use the
        // titles of the mode asked for last, even when that mode is not the current one
        // (toggleLock asks for the customer titles while still in the dealer view). Example: in
        // the dealer view with stored playlists and an allowed user type, the order is how-to,
        // YouTube, training, custom; the customer view leaves out training.
        categoryByTitle.clear();
        categoryByTitle.put(context.getString(StringResources.turbo_videos_howToItem), CategoryType.HOW_TO_VIDEOS);
        categoryByTitle.put(context.getString(StringResources.turbo_videos_youTubeItem), CategoryType.YOUTUBE_VIDEOS);
        // Training needs the dealer view and any user type other than the one excluded here.
        if (mode == DetailsViewType.DEALERVIEW && userType != UserType.GM_FAMILY_FIRST) {
            categoryByTitle.put(context.getString(StringResources.turbo_videos_trainingItem), CategoryType.TRAINING_VIDEOS);
        }
        List<Playlist> playlists = turboDatasource.getPlaylists();
        // The custom entry is offered only when playlists are stored, which lets loadVideos read
        // the first playlist without a size check.
        if (playlists != null && !playlists.isEmpty() && userType != UserType.GM_FAMILY_FIRST) {
            categoryByTitle.put(context.getString(StringResources.turbo_videos_customItem), CategoryType.CUSTOM_VIDEOS);
        }
        return new ArrayList<>(categoryByTitle.keySet());
    }

    public void loadPlaylists() {
        view.setPlaylists(getPlaylistTitles(viewMode));
    }

    public int getPlaylistPosition() {
        // Example: with the four dealer entries and category TRAINING_VIDEOS the position is 2; if
        // the map was last built for the customer view, training is absent, indexOf gives -1, and
        // 0 is returned.
        int position = new ArrayList<>(categoryByTitle.values()).indexOf(category);
        return position < 0 ? 0 : position;
    }

    public void selectPlaylist(String title) {
        CategoryType selected = categoryByTitle.get(title);
        // Unknown titles and the current category are ignored, so picking the playlist already
        // shown makes no request.
        if (selected != null && selected != category) {
            category = selected;
            loadVideos();
        }
    }

    public void toggleLock() {
        // In the dealer view the lock alert gets the customer-view titles it will switch to; in
        // the customer view, leaving needs the password again, and the LoginSuccessEvent handler
        // below completes it.
        if (viewMode == DetailsViewType.DEALERVIEW) {
            view.showLockAlert(getPlaylistTitles(DetailsViewType.CUSTOMERVIEW));
        } else {
            view.showReauthentication();
        }
    }

    /** The password was entered again: the dealer view comes back. */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // A login success in the dealer view is ignored; viewMode is not changed here, and the
        // view is only given the dealer-view titles.
        if (viewMode == DetailsViewType.CUSTOMERVIEW) {
            view.onUnlockSuccess(getPlaylistTitles(DetailsViewType.DEALERVIEW));
        }
    }

    public void goToEmailShare() {
        // The analytics action is logged before the dialog opens; custom playlists share
        // customVideos, every other category shares the last videos list, and the title is empty.
        trackAnalyticEvent(DSALogEntry.EventAction.VideosShareemail);
        view.showShareDialog(vehicle, category, ShareMethod.EMAIL, "",
                category == CategoryType.CUSTOM_VIDEOS ? customVideos : videos);
    }

    public void loadVideos() {
        // showLoading comes first; every branch ends in a bus reply whose handler calls
        // showVideos, which hides it again.
        view.showLoading();
        switch (category) {
            case YOUTUBE_VIDEOS:
                searchYouTube();
                break;
            case CUSTOM_VIDEOS:
                // Clearing the list and the index restarts the walk from the first playlist, so a
                // reload partway through drops what was gathered.
                customVideos = new ArrayList<>();
                playlistIndex = 0;
                requestPlaylist(youtubeClient, turboDatasource.getPlaylists().get(0));
                break;
            case TRAINING_VIDEOS:
                loadBrightcoveVideos(PlaylistType.TRAINING_VIDEOS);
                break;
            default:
                loadBrightcoveVideos(PlaylistType.HOW_TO_VIDEOS);
                break;
        }
    }

    public void loadBrightcoveVideos(PlaylistType playlistType) {
        requestBrightcoveVideos(context, turboDatasource, vehicle, brightcoveClient, playlistType);
    }

    /** Asks Brightcove for the vehicle's videos of one playlist type in the selected locale. */
    public static void requestBrightcoveVideos(Context context, AppPreferences turboDatasource, Vehicle vehicle,
                                               VideoRequester brightcoveClient, PlaylistType playlistType) {
        // The division, upper-cased in the root locale, must name a Brand constant or valueOf
        // throws IllegalArgumentException; the brand supplies the account and policy key
        // resources.
        Brand brand = Brand.valueOf(vehicle.division.toUpperCase(java.util.Locale.ROOT));
        BrightCoveVideoRequestStringQuery request = new BrightCoveVideoRequestStringQuery();
        request.account_id = context.getString(brand.getBrightCoveResId());
        request.authorization = "BCOV-Policy " + context.getString(brand.getBrightcovePolicyKey());
        request.limit = "50";
        request.sort = "name";
        String country = turboDatasource.getSelectedLocale().getCountry();
        // Example: locale en_US, model year 2018 and body style Crew Cab give +tags:en_US
        // +tags:<playlist tag> +tags:<division> +model_2018:"Crew Cab"; at most 50 videos come
        // back, sorted by name.
        request.q = "+tags:" + turboDatasource.getSelectedLocale().getLanguage() + "_" + country
                + " +tags:" + playlistType.tag + " +tags:" + vehicle.division
                + " +model_" + vehicle.modelYear + ":\"" + vehicle.bodyStyle + "\"";
        brightcoveClient.requestBrightcoveVideos(request);
    }

    public void searchYouTube() {
        YoutubeSearchRequest request = new YoutubeSearchRequest();
        // Every space becomes a pipe, so a car line "Alpha Beta" gives Protection|Plan|Alpha|Beta.
        request.q = ("Protection|Plan|" + vehicle.carLine).replaceAll(" ", "|");
        request.key = "YOUR_YOUTUBE_API_KEY";
        request.part = "snippet";
        request.maxResults = "50";
        request.order = "date";
        Calendar since = Calendar.getInstance();
        // Only videos published within the last 18 months, counted back from the current time.
        since.add(Calendar.MONTH, -18);
        request.publishedAfter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(since.getTime());
        request.regionCode = turboDatasource.getCurrentUser().sessionKey;
        String language = turboDatasource.getSelectedLocale().getLanguage();
        // Keeps at most the first two letters: "en" stays "en", a three-letter code such as "fil"
        // becomes "fi", and shorter codes pass through unchanged.
        request.relevanceLanguage = language.length() < 2 ? language : language.substring(0, 2);
        // Uses the same Brand lookup as the Brightcove request, so an unknown division throws here
        // as well.
        request.channelId = context.getString(Brand.valueOf(vehicle.division.toUpperCase(java.util.Locale.ROOT)).getYoutubeResId());
        youtubeClient.sendYouTubeSearch(request);
    }

    /** Asks YouTube for the items of one of the user's playlists. */
    public static void requestPlaylist(TurboServiceLauncher youtubeClient, Playlist playlist) {
        YouTubePlaylistRequest request = new YouTubePlaylistRequest();
        request.playlistId = playlist.playlistId;
        request.key = "YOUR_YOUTUBE_API_KEY";
        request.part = "snippet,contentDetails";
        // This request asks for only the first 50 items of the playlist.
        request.maxResults = "50";
        youtubeClient.sendYouTubePlaylist(request);
    }

    /** Asks YouTube for the details of the videos with these ids. */
    public static void requestYoutubeVideos(TurboServiceLauncher youtubeClient, AppPreferences turboDatasource,
                                            List<String> ids) {
        YouTubeVideoRequest request = new YouTubeVideoRequest();
        request.key = "YOUR_YOUTUBE_API_KEY";
        request.part = "snippet,contentDetails,statistics";
        // The ids go in as one list, so one details request covers the whole search or playlist
        // page.
        request.id = ids;
        request.regionCode = turboDatasource.getCurrentUser().sessionKey;
        youtubeClient.sendYouTubeVideo(request);
    }

    public void showVideos(ArrayList<ShareableVideoItem> items) {
        view.hideLoading();
        // An empty list, which every failure handler passes, shows the error state rather than an
        // empty screen.
        if (items.isEmpty()) {
            view.showError();
        } else {
            view.setVideos(items, category);
            view.showVideoList();
        }
    }

    @Subscribe
    public void onEvent(BrightcovePlaylistSuccessEvent event) {
        // Copies the reply's videos into a new list, which becomes the list used for sharing.
        videos = new ArrayList<ShareableVideoItem>(event.getResponse().videos);
        showVideos(videos);
    }

    @Subscribe
    public void onEvent(YouTubeSearchListSuccessEvent event) {
        ArrayList<String> ids = new ArrayList<>();
        // Results without an id are skipped; if no ids remain, the error state is shown instead of
        // sending a details request.
        if (event.getResponse().items != null) {
            for (YoutubeSearchResponse.Item item : event.getResponse().items) {
                if (item.id != null) {
                    ids.add(item.id.videoId);
                }
            }
        }
        if (ids.isEmpty()) {
            showVideos(new ArrayList<ShareableVideoItem>());
        } else {
            requestYoutubeVideos(youtubeClient, turboDatasource, ids);
        }
    }

    @Subscribe
    public void onEvent(YouTubePlaylistSuccessEvent event) {
        ArrayList<String> ids = new ArrayList<>();
        if (event.getResponse().items != null) {
            for (YouTubePlaylistResponse.Item item : event.getResponse().items) {
                if (item.contentDetails != null) {
                    ids.add(item.contentDetails.videoId);
                }
            }
        }
        // Unlike the search handler, this one asks for details even when no ids were found.
        requestYoutubeVideos(youtubeClient, turboDatasource, ids);
    }

    @Subscribe
    public void onEvent(YouTubeVideoListSuccessEvent event) {
        // The branch follows the category current when the reply arrives, not the one current when
        // the request was sent.
        if (category != CategoryType.CUSTOM_VIDEOS) {
            videos = new ArrayList<ShareableVideoItem>(event.getResponse().items);
            showVideos(videos);
            return;
        }
        // Each of the user's playlists is followed by its videos; the next playlist is asked for
        // once the previous one's videos are in.
        List<Playlist> playlists = turboDatasource.getPlaylists();
        // Example with playlists A and B: after A's details, customVideos is [A, A's videos] and
        // the index is 1, so B is requested; after B's details the index is 2, which equals the
        // size, and the combined list is shown.
        customVideos.add(playlists.get(playlistIndex));
        customVideos.addAll(event.getResponse().items);
        playlistIndex++;
        if (playlistIndex < playlists.size()) {
            requestPlaylist(youtubeClient, playlists.get(playlistIndex));
        } else {
            showVideos(customVideos);
        }
    }

    @Subscribe
    public void onEvent(BrightcovePlaylistFailEvent event) {
        // A failure at any step, even partway through the user's playlists, ends loading in the
        // error state; the customVideos gathered so far are not shown.
        showVideos(new ArrayList<ShareableVideoItem>());
    }

    @Subscribe
    public void onEvent(YouTubeSearchListFailEvent event) {
        showVideos(new ArrayList<ShareableVideoItem>());
    }

    @Subscribe
    public void onEvent(YouTubePlaylistFailEvent event) {
        showVideos(new ArrayList<ShareableVideoItem>());
    }

    @Subscribe
    public void onEvent(YouTubeVideoListFailEvent event) {
        showVideos(new ArrayList<ShareableVideoItem>());
    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry entry) {
        // The category's enum name, such as HOW_TO_VIDEOS, labels the analytics entry.
        entry.setPlaylistType(category.name());
    }

    public interface VideoView {
        void updateLockState();

        void showUnlockedState();

        void showLoading();

        void hideLoading();

        void openVideoPage(ShareableVideoItem video);

        void setPlaylists(ArrayList<String> playlists);

        void showReauthentication();

        void dimShareButton();

        void showVideoList();

        void showError();

        void showShareDialog(Vehicle vehicle, CategoryType category, ShareMethod shareMethod, String title,
                             ArrayList<ShareableVideoItem> videos);

        void setVideos(ArrayList<ShareableVideoItem> videos, CategoryType category);

        void showLockAlert(ArrayList<String> playlists);

        void onUnlockSuccess(ArrayList<String> playlists);

        void showEmailShareButton();
    }
}
