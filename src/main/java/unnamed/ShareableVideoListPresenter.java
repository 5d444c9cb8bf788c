package unnamed;

import com.gm.dsa.rest.sdk.response.ShareableVideoItem;

import java.util.ArrayList;

/**
 * Holds the shareable video list for one category state, leaving showVideos to subclasses.
 */
public abstract class ShareableVideoListPresenter extends ShareDataSource implements
        VideoShareCallback, VideoShareAdapter.VideoCheckListener, VideoShareCategoryAdapter.VideoCacheListener {

    public ArrayList<ShareableVideoItem> shareableVideos = null;

    public void setVideosForState(ArrayList<ShareableVideoItem> aShareableVideos, CategoryType aState) {
        int ordinal = aState.ordinal();
        // Taken together, the two checks store the list only when the state's ordinal is 5. Any
        // other state leaves shareableVideos unchanged.
        if (ordinal != 4 && ordinal == 5) {
            shareableVideos = aShareableVideos;
        }
    }

    public abstract void showVideos(ArrayList<ShareableVideoItem> shareableVideos, boolean showCheckBox);

}
