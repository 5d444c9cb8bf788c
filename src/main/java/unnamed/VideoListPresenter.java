/*
 * Drives a screen where the user picks videos to share for one vehicle. showVideos either uses
 * video-detail items it is given or starts a two-step YouTube lookup: a channel search whose
 * success event yields video ids, then a details request whose success event fills videos and
 * pushes them to the view. Events arrive only between onStart and onStop, which register and
 * unregister with the event bus. The selection in selectedVideos persists across loads and is
 * passed to the view with each list, and either failure event leaves the view in its error and
 * empty state.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.event.YouTubeSearchListFailEvent;
import com.gm.dsa.core.sdk.event.YouTubeSearchListSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubeVideoListFailEvent;
import com.gm.dsa.core.sdk.event.YouTubeVideoListSuccessEvent;
import com.gm.dsa.rest.sdk.request.YouTubeVideoRequest;
import com.gm.dsa.rest.sdk.request.YoutubeSearchRequest;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;
import com.gm.dsa.rest.sdk.response.YoutubeSearchResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VideoListPresenter extends BasePresenter {
    public final Context context;
    public final VideoShareCallback view;
    public TurboServiceLauncher api;
    public final Vehicle vehicle;
    /**
     * The constructor starts this as an empty list, and setVideoSelected edits it in place.
     */
    public ArrayList<ShareableVideoItem> selectedVideos;
    /**
     * Stays null until showVideos receives detail items or a details response arrives.
     */
    public ArrayList<ShareableVideoItem> videos;
    public CategoryType navigator;

    public VideoListPresenter(VideoShareCallback view,
            Context context,
            EventBus eventBus,
            TurboServiceLauncher api,
            Vehicle vehicle,
            CategoryType navigator,
            AppPreferences turboDatasource) {
        this.view = view;
        this.context = context;
        this.eventBus = eventBus;
        this.api = api;
        this.vehicle = vehicle;
        this.navigator = navigator;
        this.turboDatasource = turboDatasource;

        selectedVideos = new ArrayList<ShareableVideoItem>();
    }

    public void showVideos(ArrayList<ShareableVideoItem> videos) {
        view.hideProgress();
        // Only the first element's type is checked, so a list that starts with a detail item is
        // shown as is, and anything else triggers a fresh search.
        if (StringUtils.isEmpty(videos) || !(videos.get(0) instanceof YouTubeVideoListResponse.Item)) {
            // No video details yet: search the brand's channel for matching videos
            YoutubeSearchRequest youtubeSearchRequest = new YoutubeSearchRequest();
            // Joins the fixed words and the car line's words with pipes, e.g. car line "Silverado
            // 1500" gives "Protection|Plan|Silverado|1500".
            youtubeSearchRequest.q = ViewHelper.newStringBuilder("Protection|Plan|").append(vehicle.carLine)
                    .toString().replaceAll(" ", "|");
            youtubeSearchRequest.key = "YOUR_YOUTUBE_API_KEY";
            youtubeSearchRequest.part = "snippet";
            youtubeSearchRequest.maxResults = "50";
            youtubeSearchRequest.order = "date";

            // Moving the current time back 18 months limits results to videos published since
            // then.
            Calendar currentTime = Calendar.getInstance();
            currentTime.add(Calendar.MONTH, -18);
            youtubeSearchRequest.publishedAfter = new SimpleDateFormat("yyyy-MM-dd").format(currentTime.getTime()) + "T"
                    + new SimpleDateFormat("hh:mm:ss").format(currentTime.getTime()) + "Z";

            youtubeSearchRequest.regionCode = turboDatasource.getCurrentUser().sessionKey;
            // Trims the language code to at most two characters, e.g. "eng" becomes "en", while
            // shorter codes pass through unchanged.
            youtubeSearchRequest.relevanceLanguage = turboDatasource.getSelectedLocale().getLanguage().length() < 2
                    ? turboDatasource.getSelectedLocale().getLanguage()
                    : turboDatasource.getSelectedLocale().getLanguage().substring(0, 2);

            // Upper-casing with the root locale keeps the enum name match independent of the
            // device locale; a division with no matching Brand makes valueOf throw.
            youtubeSearchRequest.channelId = context.getString(Brand.valueOf(vehicle.division.toUpperCase(java.util.Locale.ROOT))
                    .getYoutubeResId());

            api.sendYouTubeSearch(youtubeSearchRequest);
        } else {
            // The shallow copy keeps later changes to the caller's list out of this presenter,
            // though the items themselves are shared.
            this.videos = (ArrayList<ShareableVideoItem>) videos.clone();
            view.refresh();
            // An empty selection is sent as null rather than as an empty list.
            view.updateVideos(this.videos, (selectedVideos != null && !selectedVideos.isEmpty()) ? selectedVideos : null);
        }
    }

    public void updateView() {
        // Clears the view when videos are loaded but none are selected; otherwise it shows only
        // the selected videos.
        if (StringUtils.isEmpty(selectedVideos) && !StringUtils.isEmpty(videos))
            view.clearVideos();
        else {
            view.refresh();
            view.showVideos(selectedVideos);
        }
    }
    
    @Subscribe
    public void onEvent(YouTubeSearchListSuccessEvent event) {
        ArrayList<YoutubeSearchResponse.Item> items = event.getResponse().items;

        if (items != null && !items.isEmpty()) {
            List<String> ids = new ArrayList<String>();
            for (YoutubeSearchResponse.Item cItem : items) {
                // Results with no id object are skipped, but an id whose videoId is null is still
                // added.
                if (cItem.id != null) {
                    ids.add(cItem.id.videoId);
                }
            }
        
            YouTubeVideoRequest youTubeVideoRequest = new YouTubeVideoRequest();
            youTubeVideoRequest.key = "YOUR_YOUTUBE_API_KEY";
            youTubeVideoRequest.part = "snippet,contentDetails,statistics";
            youTubeVideoRequest.id = ids;
            youTubeVideoRequest.regionCode = turboDatasource.getCurrentUser().sessionKey;
            
            // The response comes back later as a YouTubeVideoListSuccessEvent or
            // YouTubeVideoListFailEvent.
            api.sendYouTubeVideo(youTubeVideoRequest);
            view.refresh();
        } else {
            view.showError();
            view.showEmpty();
        }
    }

    public void onStart() {
        eventBus.register(this);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(YouTubeVideoListSuccessEvent event) {
        view.hideProgress();
        view.refresh();

        YouTubeVideoListResponse res = event.getResponse();
        // Replaces the loaded list with the response items but leaves the selection untouched.
        videos = new ArrayList<ShareableVideoItem>(res.items);

        if (!StringUtils.isEmpty(videos)) {
            view.updateVideos(videos, selectedVideos);
        } else {
            view.showEmpty();
        }
    }

    public void setVideoSelected(YouTubeVideoListResponse.Item videoItem, boolean selected) {
        // No duplicate check, so selecting the same item twice stores it twice.
        if (selected)
            selectedVideos.add(videoItem);
        else {
            // Deselection removes entries whose id equals the item's ignoring case; an item with a
            // null id removes nothing.
            for (int i = 0; i < selectedVideos.size(); i++) {
                if (videoItem.id != null
                        && videoItem.id.equalsIgnoreCase(((YouTubeVideoListResponse.Item) selectedVideos.get(i)).id)) {
                    selectedVideos.remove(i);
                }
            }
        }
        view.refresh();
    }
    
    @Subscribe
    public void onEvent(YouTubeSearchListFailEvent event) {
        view.showError();
        view.showEmpty();
    }
    
    @Subscribe
    public void onEvent(YouTubeVideoListFailEvent event) {
        view.showError();
        view.showEmpty();
    }

    public CategoryType getNavigator() {
        return navigator;
    }
    
}
