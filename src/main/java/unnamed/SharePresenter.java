/*
 * Loads the vehicle's how-to videos and gives them to the share view either grouped into
 * categories or as one flat list. init sends the Brightcove request. The success handler stores
 * the videos and, when how-to categories are enabled in preferences, builds them through
 * buildHowToCategories before telling the view. The selection methods edit selectedVideos, which
 * loading never clears, and reload pushes that choice back to the view. onStart must register on
 * the bus before the answer arrives.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.event.BrightcovePlaylistFailEvent;
import com.gm.dsa.core.sdk.event.BrightcovePlaylistSuccessEvent;
import com.gm.dsa.core.sdk.models.Category;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

/**
 * Presenter of the share dialog's how-to videos page: loads the vehicle's Brightcove how-to videos,
 * groups them into the stored how-to categories when those are on, and keeps the user's choice.
 */
public class SharePresenter extends BasePresenter {
    public final VideoShareCallback view;
    public final Context context;
    public final VideoRequester brightcoveClient;
    public final TurboServiceLauncher serviceLauncher;
    public final Vehicle vehicle;
    public final CategoryType screenType;
    /**
     * The last loaded videos; each success event replaces them rather than merging.
     */
    public ArrayList<ShareableVideoItem> videos = new ArrayList<>();
    public ArrayList<ShareableVideoItem> selectedVideos = new ArrayList<>();
    public ArrayList<Category> categories = new ArrayList<>();

    public SharePresenter(VideoShareCallback view, Context context, EventBus eventBus, VideoRequester brightcoveClient,
                          TurboServiceLauncher serviceLauncher, Vehicle vehicle, CategoryType screenType,
                          AppPreferences turboDatasource) {
        this.view = view;
        this.context = context;
        this.eventBus = eventBus;
        this.brightcoveClient = brightcoveClient;
        this.serviceLauncher = serviceLauncher;
        this.vehicle = vehicle;
        this.screenType = screenType;
        this.turboDatasource = turboDatasource;
    }

    /** Asks for the how-to videos; the answer comes back on the event bus once onStart ran. */
    public void init() {
        view.hideProgress();
        VideoPresenter.requestBrightcoveVideos(context, turboDatasource, vehicle, brightcoveClient, PlaylistType.HOW_TO_VIDEOS);
    }

    public void onStart() {
        eventBus.register(this);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    /** The page is left: no choice shows the page's error, otherwise the choice goes to the dialog. */
    public void reload() {
        if (selectedVideos.isEmpty()) {
            view.clearVideos();
        } else {
            view.refresh();
            view.showVideos(selectedVideos);
        }
    }

    /**
     * With reset false the items are appended, so an item already chosen can appear twice.
     */
    public void setVideos(ArrayList<ShareableVideoItem> items, boolean reset) {
        if (reset) {
            selectedVideos.clear();
        }
        selectedVideos.addAll(items);
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public boolean isCategoryMode() {
        return turboDatasource.isHowToCategoryEnabled();
    }

    /**
     * Removing first and adding back only when checked leaves one entry from this call and moves a
     * re-checked item to the end.
     */
    public void setVideoChecked(ShareableVideoItem item, boolean checked) {
        selectedVideos.remove(item);
        if (checked) {
            selectedVideos.add(item);
        }
        view.refresh();
    }

    public void buildCategories() {
        // Assigns a new list rather than clearing the old one, so a list handed out earlier by
        // getCategories keeps its old categories.
        categories = buildHowToCategories(videos, turboDatasource);
    }

    /** One category per stored how-to category that has videos; "other" keeps only the videos no other category took. */
    public static ArrayList<Category> buildHowToCategories(ArrayList<ShareableVideoItem> videos, AppPreferences turboDatasource) {
        ArrayList<Category> categories = new ArrayList<>();
        HashSet<ShareableVideoItem> taken = new HashSet<>();
        Category other = null;
        for (Map.Entry<String, String> entry : turboDatasource.getHowToCategories().entrySet()) {
            // The third argument is the number of categories kept so far, so skipped empty ones
            // take no number.
            Category category = new Category(entry.getValue(), entry.getKey(), categories.size(), videos, turboDatasource);
            if (category.videos.isEmpty()) {
                continue;
            }
            categories.add(category);
            // The match is made on the key, case-insensitively, so a key such as "Other_Videos"
            // counts; if several keys match, only the last non-empty one is trimmed, and earlier
            // ones keep all their videos.
            if (entry.getKey().toLowerCase().contains("other")) {
                other = category;
            } else {
                taken.addAll(category.videos);
            }
        }
        // Trimming runs after the loop, so videos of categories that come after "other" in the
        // map's order are removed as well. Example: "other" holds a, b and c and a later category
        // holds b, so "other" ends with a and c.
        if (other != null) {
            other.videos.removeAll(taken);
            if (other.videos.isEmpty()) {
                categories.remove(other);
            }
        }
        return categories;
    }

    @Subscribe
    public void onEvent(BrightcovePlaylistSuccessEvent event) {
        view.hideProgress();
        // A copy of the response list is taken, so later changes to videos leave the response
        // untouched.
        videos = new ArrayList<ShareableVideoItem>(event.getResponse().videos);
        // With no videos the view only shows the empty state, and categories and selection are
        // left as they were.
        if (videos.isEmpty()) {
            view.showEmpty();
            return;
        }
        if (isCategoryMode()) {
            buildCategories();
        }
        // Category mode with no non-empty category falls back to the flat list; in category mode
        // the view is given only the selection here.
        if (isCategoryMode() && !categories.isEmpty()) {
            view.addVideos(selectedVideos);
        } else {
            view.updateVideos(videos, selectedVideos);
        }
    }

    @Subscribe
    public void onEvent(BrightcovePlaylistFailEvent event) {
        // A failure shows both the error and the empty state, and videos keep their previous
        // content.
        view.showError();
        view.showEmpty();
    }
}
