/*
 * Binds TurboTask to the image-cache request type and turns its outcomes into image-cache events:
 * a success response becomes an ImageCacheUrlsSuccessEvent and a remote exception becomes an
 * ImageCacheUrlsFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ImageCacheUrlsFailEvent;
import com.gm.dsa.core.sdk.event.ImageCacheUrlsSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ImageCacheUrlsResponse;

public class ImageCacheRequest extends TurboTask {

    public ImageCacheRequest(TurboClient client) {
        super(client, TurboRequestType.IMAGE_CACHE);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast throws ClassCastException if the response is not an ImageCacheUrlsResponse, so
        // only responses of this request type may reach it.
        return new ImageCacheUrlsSuccessEvent((ImageCacheUrlsResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException exception) {
        return new ImageCacheUrlsFailEvent(exception);
    }
}
