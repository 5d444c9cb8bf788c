package unnamed;

import com.gm.dsa.rest.sdk.request.BaseRequest;

/**
 * The video requests a screen's component hands out; VideoRequester sends them.
 */
public interface VideoRepository {
    /**
     * The request is handed off; results come back later as events, not as a return value.
     */
    void requestBrightcoveVideos(BaseRequest request);
}
