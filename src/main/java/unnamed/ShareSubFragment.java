/*
 * Turns the video list callbacks this class inherits into page-level calls. Each override below
 * passes its arguments unchanged to one abstract method, so a concrete page implements only the
 * abstract set. The pairing does not follow the names: showEmpty leads to showErrorPage,
 * clearVideos to showEmptyView, refresh to showRecyclerView and applySelection to refreshData.
 * When changing how a page reacts, follow this mapping rather than the callback's name.
 */
package unnamed;

import com.gm.dsa.rest.sdk.response.ShareableVideoItem;

import java.util.ArrayList;

/**
 * A video page of the share dialog whose page calls carry its own names: the video list presenter's and
 * the adapter's calls are handed on to them.
 */
public abstract class ShareSubFragment extends ShareableVideoListPresenter {
    public abstract void showErrorPage();

    public abstract void showProgress();

    public abstract void refreshData();

    public abstract void showEmptyView();

    public abstract void showRecyclerView();

    public abstract void onVideosSelected(ArrayList<ShareableVideoItem> selectedVideos);

    public abstract void onVideoToggled(ShareableVideoItem item, boolean checked);

    public abstract void onSelectionChanged(ArrayList<ShareableVideoItem> selectedVideos, boolean selected);

    public abstract void onVideosLoaded(ArrayList<ShareableVideoItem> videos, CategoryType screenType);

    public abstract void onVideosRefreshed(ArrayList<ShareableVideoItem> selectedVideos);

    public abstract void onVideosReady(ArrayList<ShareableVideoItem> videos, ArrayList<ShareableVideoItem> selectedVideos);

    @Override
    public void applySelection() {
        refreshData();
    }

    @Override
    public void showError() {
        // An error callback only hides the progress indicator here; showErrorPage is reached
        // through showEmpty instead.
        hideProgress();
    }

    @Override
    public void showEmpty() {
        showErrorPage();
    }

    @Override
    public void clearVideos() {
        showEmptyView();
    }

    @Override
    public void showVideos(ArrayList<ShareableVideoItem> shareableVideoItems) {
        onVideosSelected(shareableVideoItems);
    }

    @Override
    public void showVideos(ArrayList<ShareableVideoItem> shareableVideoItems, boolean showCheckBox) {
        // The check box flag reaches onSelectionChanged as its selected argument.
        onSelectionChanged(shareableVideoItems, showCheckBox);
    }

    @Override
    public void refresh() {
        showRecyclerView();
    }

    @Override
    public void updateVideos(ArrayList<ShareableVideoItem> externalVideos, ArrayList<ShareableVideoItem> generatedVideos) {
        // Both lists keep their order: the first becomes onVideosReady's videos and the second its
        // selectedVideos.
        onVideosReady(externalVideos, generatedVideos);
    }

    @Override
    public void addVideos(ArrayList<ShareableVideoItem> youtubeVideoItem) {
        onVideosRefreshed(youtubeVideoItem);
    }

    @Override
    public void setVideosForState(ArrayList<ShareableVideoItem> aShareableVideos, CategoryType aState) {
        // The state is passed on as the screen type of the loaded videos.
        onVideosLoaded(aShareableVideos, aState);
    }

    @Override
    public void onVideoChecked(ShareableVideoItem item, boolean isSelected) {
        onVideoToggled(item, isSelected);
    }
}
