/*
 * Binds the search request type to the TurboTask machinery and turns its results into events: a
 * response becomes a success event and a remote service exception becomes a failure event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubeSearchListFailEvent;
import com.gm.dsa.core.sdk.event.YouTubeSearchListSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.YoutubeSearchResponse;

public class YouTubeSearchRequest extends TurboTask {

    public YouTubeSearchRequest(TurboClient client) {
        super(client, TurboRequestType.YOUTUBE_SEARCH); // this needs request class/type
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast throws ClassCastException for any other response class, so the request type and
        // response class must match.
        YoutubeSearchResponse youTubeResponse = (YoutubeSearchResponse) response;
        return new YouTubeSearchListSuccessEvent(youTubeResponse);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException exception) {
        return new YouTubeSearchListFailEvent(exception);
    }
}
