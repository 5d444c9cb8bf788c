package unnamed;

import com.gm.dsa.rest.sdk.response.ShareableVideoItem;

import java.util.ArrayList;

/**
 * Callback through which loaded shareable videos and load state are passed back to the view.
 */
public interface VideoShareCallback
{

    /**
     * Hides progress
     */
    void hideProgress();

    /**
     * Display error
     */
    void showError();

    /**
     * Display empty state
     */
    void showEmpty();

    /**
     * Clears videos
     */
    void clearVideos();

    /**
     * Show the given items
     *
     * @param shareableVideoItems
     */
    void showVideos(ArrayList<ShareableVideoItem> shareableVideoItems);

    /**
     * Refresh
     */
    void refresh();

    /**
     * Supplies external and generated videos as two separate lists rather than one merged list.
     */
    void updateVideos(ArrayList<ShareableVideoItem> externalVideos, ArrayList<ShareableVideoItem> generatedVideos);

    void addVideos(ArrayList<ShareableVideoItem> youtubeVideoItem);
}
