/*
 * Request task for the YouTube video list. It passes its request type to the base task, and these
 * overrides wrap the outcome in the matching success or failure event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.YouTubeVideoListSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubeVideoListFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;

/**
 * Runs the YOUTUBE_VIDEOLIST request.
 */
public class PlaylistVideosRequest extends TurboTask {

    public PlaylistVideosRequest(TurboClient client) {
        super(client, TurboRequestType.YOUTUBE_VIDEOLIST);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast throws a ClassCastException if the response is not a YouTubeVideoListResponse.
        return new YouTubeVideoListSuccessEvent((YouTubeVideoListResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new YouTubeVideoListFailEvent(error);
    }
}
