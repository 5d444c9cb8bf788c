/*
 * Issues a properties request of the brightcove-videos type through the inherited request
 * machinery and turns its outcome into typed events. A success wraps the response, cast to a
 * playlist response, and a failure wraps the service exception.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.BrightcovePlaylistFailEvent;
import com.gm.dsa.core.sdk.event.BrightcovePlaylistSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.PropertiesRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.BrightcovePlaylistResponse;

public class BrightcoveVideosTask extends PropertiesRequestTask {

    public BrightcoveVideosTask(PropertiesCallbacks propertiesReferenceRxApi) {
        super(propertiesReferenceRxApi, PropertiesRequestType.BRIGHTCOVE_VIDEOS);
    }

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse response) {
        // The cast throws ClassCastException if the response for this request type is not a
        // BrightcovePlaylistResponse.
        return new BrightcovePlaylistSuccessEvent((BrightcovePlaylistResponse) response);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException apiServiceException) {
        return new BrightcovePlaylistFailEvent(apiServiceException);
    }
}
