/*
 * Ties TurboTask to the YOUTUBE_PLAYLIST_TITLE request: the constructor fixes the request type,
 * and the two overrides wrap either the playlist title response or the RemoteAPIServiceException
 * in the matching typed event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistTitleFailEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistTitleSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.YouTubePlaylistTitleResponse;

/**
 * Maps the outcome of a YOUTUBE_PLAYLIST_TITLE request to its typed success or fail event.
 */
public class YouTubePlaylistTitleTask extends TurboTask {
    public YouTubePlaylistTitleTask(TurboClient client) {
        // The request type is fixed here, so each instance of this task serves only playlist title
        // requests.
        super(client, TurboRequestType.YOUTUBE_PLAYLIST_TITLE);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // Assumes every response for this request type is a YouTubePlaylistTitleResponse; any
        // other type throws ClassCastException.
        YouTubePlaylistTitleResponse res = (YouTubePlaylistTitleResponse) response;
        return new YouTubePlaylistTitleSuccessEvent(res);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException exception) {
        // The exception is handed to the fail event as it came, without being wrapped or
        // translated.
        return new YouTubePlaylistTitleFailEvent(exception);
    }
}
