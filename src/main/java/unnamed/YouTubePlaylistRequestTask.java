/*
 * Turns YouTube playlist responses and errors into their matching success and fail events, for a
 * TurboTask built with TurboRequestType.YOUTUBE_PLAYLIST.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistFailEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.YouTubePlaylistResponse;

public class YouTubePlaylistRequestTask extends TurboTask
{
    public YouTubePlaylistRequestTask(TurboCallbacks host)
    {
        super(host, TurboRequestType.YOUTUBE_PLAYLIST);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response)
    {
        // The cast relies on the response being a YouTubePlaylistResponse; any other BaseResponse
        // subtype throws ClassCastException.
        YouTubePlaylistResponse youtubeSuccessResponse = (YouTubePlaylistResponse) response;
        return new YouTubePlaylistSuccessEvent(youtubeSuccessResponse);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error)
    {
        // The error goes into the fail event unchanged, with no wrapping or translation here.
        return new YouTubePlaylistFailEvent(error);
    }
}
