/*
 * Presenter for a video list screen with tabs for how-to, YouTube, training and custom-playlist
 * videos, sitting between a VideoListView and the request clients. A tab change or reload goes
 * through loadContent: it shows the cached list for the current tab, or sends a Brightcove or
 * YouTube request whose answer arrives later as an event handled by one of the onEvent methods.
 * Those handlers read currentTab to decide which list to fill, so the tab must not change while a
 * request is in flight. Custom playlists load one after another, with playlistIndex and
 * playlistCount shared between loadContent and the video-list handler. Event delivery only happens
 * between onResume and onPause.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.core.sdk.event.BrightcovePlaylistSuccessEvent;
import com.gm.dsa.core.sdk.event.LoginSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelsFailEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubeSearchListFailEvent;
import com.gm.dsa.core.sdk.event.YouTubeSearchListSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubeVideoListFailEvent;
import com.gm.dsa.core.sdk.event.YouTubeVideoListSuccessEvent;
import com.gm.dsa.core.sdk.models.Category;
import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.rest.sdk.request.BrightCoveVideoRequestStringQuery;
import com.gm.dsa.rest.sdk.request.YouTubePlaylistRequest;
import com.gm.dsa.rest.sdk.request.YouTubeVideoRequest;
import com.gm.dsa.rest.sdk.request.YoutubeSearchRequest;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.YouTubePlaylistResponse;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;
import com.gm.dsa.rest.sdk.response.YoutubeSearchResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class VideoListPresenter2 extends BasePresenter {
    /**
     * Sends YouTube search, playlist and video-details requests; their results come back as
     * events, not return values.
     */
    public final TurboServiceLauncher youtubeClient;
    public final VideoRequester brightcoveClient;
    /**
     * Fixed at construction: the selected vehicle, or the cached one when none is selected; every
     * request built here reads its fields.
     */
    public final Vehicle vehicle;
    public final Context context;
    public final VideoListView view;
    /**
     * Every tab title, in display order; used by the dealer view.
     */
    public ArrayList<String> tabTitles;
    /**
     * tabTitles without the training tab; used by the customer view.
     */
    public ArrayList<String> filteredTabTitles;
    /**
     * Rebuilt from scratch by buildCategories or buildPlaylistCategories, depending on which tab
     * last loaded, and handed out by getCategories.
     */
    public ArrayList<Category> categories;
    /**
     * Null or empty means the tab has not loaded yet; loadContent treats either as a cache miss
     * and sends a new request.
     */
    public ArrayList<ShareableVideoItem> howToVideos;
    public ArrayList<ShareableVideoItem> trainingVideos;
    public ArrayList<ShareableVideoItem> youtubeVideos;
    public ArrayList<String> playlistTitles;
    public ArrayList<ShareableVideoItem> customVideos;
    public String categoryName;
    /**
     * Maps each localized tab title back to its type, so selectTab can turn the title the view
     * passes in into a CategoryType.
     */
    public HashMap<String,CategoryType> tabByTitle;
    public CategoryType currentTab = CategoryType.HOW_TO_VIDEOS;
    public Playlist currentPlaylist;
    /**
     * Position in the playlist list of the playlist being fetched; it goes up by one each time a
     * playlist's video details arrive.
     */
    public int playlistIndex = 0;
    public int playlistCount;
    public DetailsViewType viewMode = DetailsViewType.DEALERVIEW;
    public UserType userType;

    /**
     * The user type is read once here, but loadTabs reads the current user again each time it
     * runs.
     */
    public VideoListPresenter2(VideoListView view, Context context, yo1 eventBus, VideoRequester brightcoveClient, TurboServiceLauncher youtubeClient, AppPreferences turboDatasource) {
        this.view = view;
        this.context = context;
        this.eventBus = eventBus;
        this.brightcoveClient = brightcoveClient;
        this.youtubeClient = youtubeClient;
        this.vehicle = turboDatasource.selectedVehicle == null ? turboDatasource.cachedVehicle : turboDatasource.selectedVehicle;
        this.turboDatasource = turboDatasource;
        this.userType = turboDatasource.getCurrentUser().userType;
        tabByTitle = new HashMap<>();
        categories = new ArrayList<>();
    }

    public ArrayList<Category> getCategories(){
        return categories;
    }

    /**
     * Looks up the localized title of currentTab in the list matching the view mode, so the result
     * is -1 when that title is absent, for example for the training tab in the customer list.
     */
    public int getSelectedIndex() {
        if (viewMode == DetailsViewType.DEALERVIEW) {
            return tabTitles.indexOf(context.getString(currentTab.titleResId));
        } else {
            return filteredTabTitles.indexOf(context.getString(currentTab.titleResId));
        }

    }

    public Vehicle getVehicle(){
        return vehicle;
    }

    public DetailsViewType getViewMode(){
        return viewMode;
    }

    /**
     * The dealer tabs are given the filtered list, which has no training tab.
     */
    public void showTabs(){
        if (viewMode == DetailsViewType.DEALERVIEW) {
            view.showDealerTabs(filteredTabTitles);
        } else {
            view.showCustomerTabs();
        }
    }

    /**
     * Both lists are built only when null or empty, so later calls reuse them even if the user or
     * playlists change. One excluded user type gets neither the training tab nor the custom tab,
     * and the custom tab is added only when the playlist list is non-null and non-empty.
     */
    public void loadTabs() {

        if (StringUtils.isNullOrEmpty(tabTitles)) {
            tabTitles = new ArrayList<>();
            tabTitles.add(addTab(CategoryType.HOW_TO_VIDEOS));
            tabTitles.add(addTab(CategoryType.YOUTUBE_VIDEOS));
            if (!(this.turboDatasource.getCurrentUser().userType == UserType.GM_FAMILY_FIRST)) {
                tabTitles.add(addTab(CategoryType.TRAINING_VIDEOS));
            }
            if (this.turboDatasource.getPlaylists()!=null) {
                if (!this.turboDatasource.getPlaylists().isEmpty() && !(this.turboDatasource.getCurrentUser().userType == UserType.GM_FAMILY_FIRST)) {
                    tabTitles.add(addTab(CategoryType.CUSTOM_VIDEOS));
                }
            }
        }

        if(StringUtils.isNullOrEmpty(filteredTabTitles)){
            filteredTabTitles = new ArrayList<>();
            for (String tabTitle :tabTitles) {
                // Training is the only type left out, so the customer list keeps the other tabs in
                // the same order.
                if (!(tabByTitle.get(tabTitle) == CategoryType.TRAINING_VIDEOS)){
                    filteredTabTitles.add(tabTitle);
                }
            }
        }

        if (viewMode == DetailsViewType.DEALERVIEW) {
            view.showTabList(tabTitles);
        } else {
            view.showTabList(filteredTabTitles);
        }
    }

    public void reload() {
        loadContent();
    }

    /**
     * The training tab falls under default, so it shares the how-to list.
     */
    public void goToEmailShare() {
        switch (currentTab) {
            default:
                view.openShare(vehicle, currentTab, ShareMethod.EMAIL, "", howToVideos);
                break;
            case YOUTUBE_VIDEOS:
                view.openShare(vehicle, currentTab, ShareMethod.EMAIL, "", youtubeVideos);
                break;
            case CUSTOM_VIDEOS:
                view.openShare(vehicle, currentTab, ShareMethod.EMAIL, "", customVideos);
                break;
        }
    }

    /**
     * Each case either shows a cached list or starts a request and returns at once; the matching
     * onEvent handler later fills the list and updates the view.
     */
    public final void loadContent() {
        view.hideLoading();
        switch (currentTab) {
            case HOW_TO_VIDEOS:
                if (StringUtils.isNullOrEmpty(howToVideos)) {
                    loadBrightcoveVideos(PlaylistType.HOW_TO_VIDEOS);
                } else {
                    buildCategories();
                    view.showVideos(howToVideos, currentTab);
                    view.showContent();
                    view.hideProgress();
                    view.refreshAdapter();

                    if (viewMode == DetailsViewType.DEALERVIEW) {
                        view.showDealerUi();
                    } else {
                        view.showCustomerUi();
                    }
                }
                break;
            case YOUTUBE_VIDEOS:

                if (StringUtils.isNullOrEmpty(youtubeVideos)) {

                    YoutubeSearchRequest request = new YoutubeSearchRequest();

                    // Spaces in the car line become pipes, joining every word as a search term: a
                    // car line of "Big Car" gives "Protection|Plan|Big|Car".
                    request.q = new StringBuilder().append("Protection|Plan|").append(vehicle.carLine).toString().replaceAll(" ", "|");
                    request.key = "YOUR_YOUTUBE_API_KEY";

                    request.part = "snippet";
                    request.maxResults = "50";
                    request.order = "date";

                    // Limits results to the last 18 months: the calendar goes back 18 months from
                    // now, and that moment is written as date, "T", time and "Z", for example
                    // "2021-03-05T14:07:09Z".
                    Calendar myCalendar = Calendar.getInstance();
                    myCalendar.add(Calendar.MONTH, -18);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

                    request.publishedAfter = dateFormat.format(myCalendar.getTime()) + "T" + timeFormat.format(myCalendar.getTime()) + "Z";
                    request.regionCode = turboDatasource.getCurrentUser().sessionKey;

                    // Cuts the language code to at most two characters: "fil" becomes "fi", and a
                    // code shorter than two characters is kept as it is.
                    request.relevanceLanguage = turboDatasource.getSelectedLocale().getLanguage().length() < 2 ?
                            turboDatasource.getSelectedLocale().getLanguage() : turboDatasource.getSelectedLocale().getLanguage().substring(0, 2);

                    // The channel comes from the Brand constant whose name matches the upper-cased
                    // division, so a division with no matching constant makes valueOf throw
                    // IllegalArgumentException.
                    request.channelId = context.getString(Brand.valueOf(vehicle.division.toUpperCase(java.util.Locale.ROOT)).getYoutubeResId());

                    youtubeClient.sendYouTubeSearch(request);
                } else {
                    view.showVideos(youtubeVideos, currentTab);
                    view.showContent();
                    view.hideProgress();
                    view.refreshAdapter();
                    if (viewMode == DetailsViewType.DEALERVIEW) {
                        view.showDealerUi();
                    } else {
                        view.showCustomerUi();
                    }
                }
                break;
            // Outside the dealer view this case does nothing, so no content or progress update
            // happens.
            case TRAINING_VIDEOS:
                if (viewMode == DetailsViewType.DEALERVIEW) {

                    if (StringUtils.isNullOrEmpty(trainingVideos)) {
                        loadBrightcoveVideos(PlaylistType.TRAINING_VIDEOS);
                    } else {
                        view.showVideos(trainingVideos, currentTab);
                        view.showContent();
                        view.hideProgress();
                        view.showTrainingList();

                    }
                }
                break;
            case CUSTOM_VIDEOS:
                // Starts the chain over from the first playlist; the chain runs only while
                // customVideos is empty, and otherwise the collected list is shown again.
                playlistCount = turboDatasource.getPlaylists().size();
                playlistIndex = 0;

                if (StringUtils.isNullOrEmpty(customVideos) && !turboDatasource.getPlaylists().isEmpty()) {
                    loadPlaylist(turboDatasource.getPlaylists().get(playlistIndex));
                } else {
                    buildPlaylistCategories();
                    view.showVideos(customVideos, currentTab);
                    view.showContent();
                    view.hideProgress();
                    view.refreshAdapter();

                    if (viewMode == DetailsViewType.DEALERVIEW) {
                        view.showDealerUi();
                    } else {
                        view.showCustomerUi();
                    }
                }
                break;
        }
    }

    /**
     * Makes one category per how-to category entry from the data source, each built over
     * howToVideos, and skips any category with no videos. Videos that fall in any category whose
     * key contains "other" and also in another category are then removed from the "other"
     * category. Example: with Brakes holding A and Other holding A and C, Other ends up with only
     * C.
     */
    public void buildCategories() {
        categories.clear();

        HashSet<ShareableVideoItem> filteredVideos = new HashSet<>();

        // j counts only the categories kept, so it is meant to match each one's position in
        // categories; catLoc stays -1 when no key contains "other".
        int j = 0;
        int catLoc = -1;

        for (Map.Entry<String, String> catItem : turboDatasource.getHowToCategories().entrySet()) {
            Category category = new Category(catItem.getValue(), catItem.getKey(), j, howToVideos, turboDatasource);
            if (category.videos.isEmpty())
                continue;
            if (!categories.contains(category))
                categories.add(category);


            if (!catItem.getKey().toLowerCase().contains("other")) {
                if (categories.get(j).videos != null) {
                    filteredVideos.addAll(categories.get(j).videos);
                }
            }
            if (catItem.getKey().toLowerCase().contains("other")) {
                catLoc = j;
            }


            j++;
        }

        //remove filtered how to videos from Other category
        if (filteredVideos.size() > 0 && catLoc >= 0) {
            // Runs after the loop, so every other category's videos are collected before any
            // removal; the "other" category is removed entirely if this leaves it empty.
            categories.get(catLoc).videos.removeAll(filteredVideos);
            if (categories.get(catLoc).videos.isEmpty()) {
                categories.remove(catLoc);
            }
        }


    }

    /**
     * One category per playlist title, in playlist order, each built over the whole customVideos
     * list with an empty key and index 0.
     */
    public void buildPlaylistCategories() {
        categories.clear();

        playlistTitles = new ArrayList<>();

        for (Playlist playlist : turboDatasource.getPlaylists()) {
            playlistTitles.add(playlist.playlistTitle);
        }

        for (String title : playlistTitles) {
            Category category = new Category(title, "", 0, customVideos, turboDatasource);
            categories.add(category);
        }
    }


    @zo1
    public void onEvent(ModelsFailEvent event) {
        view.hideProgress();
        view.showEmptyState();
    }

    /**
     * Any IllegalArgumentException from this call is logged and dropped, so pausing never fails
     * because of it.
     */
    public void onPause() {
        try {
            eventBus.c(this);
        } catch (IllegalArgumentException e) {
            Log.e("", "onPause: " + e.getLocalizedMessage(), e);
        }
    }

    public void onResume() {
        eventBus.b(this);
    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry entry) {
        entry.setPlaylistType(currentTab.playlistType);
        if (categoryName != null && !categoryName.isEmpty()) {
            entry.setCategoryName(categoryName);
        }
    }

    /**
     * Builds a tag search: the locale tag is the language plus the first two letters of the ISO3
     * country, so English with country "USA" gives "+tags:en_US", then comes the playlist type's
     * tag. When the session key is "ca", ignoring case, the model year, division and quoted body
     * style are added as tags; otherwise model year and body style go into a single "model_" field
     * term, such as +model_2020:"Sedan", before the division tag. Like the YouTube search, the
     * Brand lookup throws for a division with no matching constant.
     */
    public final void loadBrightcoveVideos(PlaylistType playlistType) {
        BrightCoveVideoRequestStringQuery request = new BrightCoveVideoRequestStringQuery();

        request.account_id = context.getString(Brand.valueOf(vehicle.division.toUpperCase(java.util.Locale.ROOT)).getBrightCoveResId());
        request.authorization = new StringBuilder().append("BCOV-Policy ").append(context.getString(Brand.valueOf(vehicle.division.toUpperCase(java.util.Locale.ROOT)).getBrightcovePolicyKey())).toString();
        request.limit = "50";

        StringBuilder q = new StringBuilder();
        q.append("+tags:" + turboDatasource.getSelectedLocale().getLanguage() + "_"
                + (turboDatasource.getSelectedLocale().getISO3Country().length() < 2 ? turboDatasource.getSelectedLocale().getISO3Country()
                        : turboDatasource.getSelectedLocale().getISO3Country().substring(0, 2)));

        q.append(" +tags:" + playlistType.tag);
        if (turboDatasource.getCurrentUser().sessionKey.equalsIgnoreCase("ca")) {
            q.append(new StringBuilder().append(" ").append("+").append("tags:").append(vehicle.modelYear).toString());
            q.append(" +tags:" + vehicle.division);
            q.append(new StringBuilder().append(" ").append("+").append("tags:").append("\"").append(vehicle.bodyStyle).append("\"").toString());
        } else {
            q.append(new StringBuilder().append(" ").append("+").append("model_").append(vehicle.modelYear).append(":\"").append(vehicle.bodyStyle).append("\"").toString());
            q.append(" +tags:" + vehicle.division);
        }

        request.q = q.toString();
        request.sort = "name";

        brightcoveClient.requestBrightcoveVideos(request);
    }

    /**
     * Which list gets the response depends on currentTab when the answer arrives, not when the
     * request was sent; under any other tab the videos are dropped but the UI is still updated.
     */
    @zo1
    public void onEvent(BrightcovePlaylistSuccessEvent event) {
        view.hideProgress();
        switch (currentTab) {
            case HOW_TO_VIDEOS:
                howToVideos = new ArrayList<>(event.getResponse().videos);
                buildCategories();
                view.showVideos(howToVideos, currentTab);
                view.refreshAdapter();
                break;
            case TRAINING_VIDEOS:
                trainingVideos = new ArrayList<>(event.getResponse().videos);
                view.showVideos(trainingVideos, currentTab);
                view.showCustomerUi();
                view.showTrainingList();
                break;
        }

        if (viewMode == DetailsViewType.DEALERVIEW) {
            view.showDealerUi();
        } else {
            view.showCustomerUi();
        }
        // The empty check looks at the response itself, so an empty result shows the empty state
        // even after the list was replaced.
        if (event.getResponse().videos.isEmpty()) {
            view.showEmptyState();
        } else {
            view.showContent();

        }
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * First step of the YouTube tab: search results give only IDs, so a second request fetches
     * full details, which arrive as YouTubeVideoListSuccessEvent. Items without an id are skipped.
     */
    @zo1
    public void onEvent(YouTubeSearchListSuccessEvent event) {
        ArrayList<YoutubeSearchResponse.Item> videos = event.getResponse().items;

        ArrayList<String> videoIds = new ArrayList<>();

        if (videos == null || videos.isEmpty()) {
            view.hideProgress();
            view.showEmptyState();
            return;
        }

        for (YoutubeSearchResponse.Item video : videos) {
            if (video.id != null) {
                videoIds.add(video.id.videoId);
            }
        }
        loadYoutubeVideos(videoIds);
        view.showContent();

    }

    /**
     * Must run before a title is looked up in tabByTitle; loadTabs calls it for every tab it adds.
     */
    public final String addTab(CategoryType categoryType) {
        String tabTitle = context.getString(categoryType.titleResId);
        tabByTitle.put(tabTitle, categoryType);
        return tabTitle;
    }

    /**
     * Records the playlist so that later steps can refer to it; the reply arrives as
     * YouTubePlaylistSuccessEvent.
     */
    public final void loadPlaylist(Playlist playlist) {
        currentPlaylist = playlist;

        YouTubePlaylistRequest request = new YouTubePlaylistRequest();

        request.playlistId = playlist.playlistId;

        request.key = "YOUR_YOUTUBE_API_KEY";

        request.part = "snippet,contentDetails";
        request.maxResults = "50";

        youtubeClient.sendYouTubePlaylist(request);
    }

    /**
     * Turns playlist items into video IDs from their content details, skipping items without them,
     * and asks for the details. An empty playlist shows the empty state and stops, which also ends
     * the chain of playlist loads.
     */
    @zo1
    public void onEvent(YouTubePlaylistSuccessEvent event) {
        ArrayList<YouTubePlaylistResponse.Item> videos = event.getResponse().items;

        ArrayList<String> videoIds = new ArrayList<>();

        if (videos == null || videos.isEmpty()) {
            view.hideProgress();
            view.showEmptyState();
            return;
        }

        for (YouTubePlaylistResponse.Item video : videos) {
            if (video.contentDetails != null) {
                videoIds.add(video.contentDetails.videoId);
            }
        }
        loadYoutubeVideos(videoIds);
        view.showContent();
    }

    public final void loadYoutubeVideos(List<String> youtubeVideoIds) {

        YouTubeVideoRequest request = new YouTubeVideoRequest();

        request.key = "YOUR_YOUTUBE_API_KEY";
        request.part = "snippet,contentDetails,statistics";
        request.id = youtubeVideoIds;
        request.regionCode = turboDatasource.getCurrentUser().sessionKey;

        youtubeClient.sendYouTubeVideo(request);
    }

    /**
     * A training title picked outside the dealer view leaves currentTab as it was, so loadContent
     * shows the tab that was already selected.
     */
    public void selectTab(String tabTitle) {
        if (tabByTitle.get(tabTitle) == CategoryType.TRAINING_VIDEOS) {
            // Training videos are only available in the dealer view
            if (viewMode == DetailsViewType.DEALERVIEW) {
                currentTab = tabByTitle.get(tabTitle);
            }
        } else {
            currentTab = tabByTitle.get(tabTitle);
        }
        loadContent();
    }

    /**
     * In the custom tab each reply adds the playlist itself and then its videos, so a playlist's
     * entry comes before its own videos. The index then moves on and the next playlist is
     * requested; only after the last one are categories built and the list shown. With three
     * playlists, three playlist and details round trips happen before showVideos is called.
     */
    @zo1
    public void onEvent(YouTubeVideoListSuccessEvent event) {
        view.hideProgress();
        YouTubeVideoListResponse response = event.getResponse();

        switch (currentTab) {
            case YOUTUBE_VIDEOS:
                youtubeVideos = new ArrayList<>(response.items);
                view.showVideos(youtubeVideos, currentTab);
                break;
            case CUSTOM_VIDEOS:
                // Only the first reply of a chain gets a new list; later replies append to it.
                if (customVideos == null || customVideos.isEmpty()) {
                    customVideos = new ArrayList<>();
                }
                currentPlaylist = turboDatasource.getPlaylists().get(playlistIndex);
                customVideos.add(currentPlaylist);
                customVideos.addAll(new ArrayList<>(response.items));

                playlistIndex++;
                if (playlistIndex < playlistCount) {
                    loadPlaylist(turboDatasource.getPlaylists().get(playlistIndex));
                } else {
                    buildPlaylistCategories();
                    view.showVideos(customVideos, currentTab);
                }
                break;
        }
        // The empty check uses only this reply's items, so during a playlist chain it can show the
        // empty state or the content before every playlist has arrived.
        if (response.items.isEmpty()) {
            view.showEmptyState();
        } else {
            view.showContent();
        }

        if (viewMode == DetailsViewType.DEALERVIEW) {
            view.showDealerUi();
        } else {
            view.showCustomerUi();
        }

        view.refreshAdapter();
    }

    public void setViewMode(DetailsViewType viewType){
        viewMode = viewType;
    }

    @zo1
    public void onEvent(YouTubeSearchListFailEvent event) {
        view.hideProgress();
        view.showEmptyState();
    }

    @zo1
    public void onEvent(YouTubeVideoListFailEvent event) {
        view.hideProgress();
        view.showEmptyState();
    }

    /**
     * Registers for events again, then has the view rebuild the tabs from the current tabTitles.
     */
    @zo1
    public void onEvent(LoginSuccessEvent event) {
        onResume();
        view.showLoginTabs(tabTitles);
    }

    /**
     * Screen contract the presenter drives; every call into it happens on an event or user action,
     * and the presenter keeps no view state of its own beyond the fields above.
     */
    public interface VideoListView {
        void hideProgress();

        void hideLoading();

        void showVideos(ArrayList<ShareableVideoItem> response, CategoryType categoryType);

        void showDealerTabs(ArrayList<String> catalogItemsTitles);

        void showCustomerTabs();

        void showTabList(ArrayList<String> catalogItemsTitles);

        void showLoginTabs(ArrayList<String> catalogItemsTitles);

        void showEmptyState();
        void showTrainingList();

        void openShare(Vehicle vehicle, CategoryType currentTab, ShareMethod shareMethod, String messageToRecipient, ArrayList<ShareableVideoItem> videos);

        void showDealerUi();

        void showCustomerUi();

        void showContent();

        void refreshAdapter();

    }
}
