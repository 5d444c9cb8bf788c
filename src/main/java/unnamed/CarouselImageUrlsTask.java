/*
 * The constructor fixes the request type handed to RestRequest. The two overrides turn a finished
 * response or a RemoteAPIServiceException into the matching carousel event object, and nothing
 * else is kept between calls.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.CarouselImageUrlsFailEvent;
import com.gm.dsa.core.sdk.event.CarouselImageUrlsSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.CarouselImageResponse;

/**
 * Binds the carousel image URL request type to its own success and fail events, so results of this
 * request reach only carousel listeners.
 */
public class CarouselImageUrlsTask extends RestRequest {
    public CarouselImageUrlsTask(TurboCallbacks requestManager) {
        // Callers pass only the TurboCallbacks manager, so the request type cannot vary between
        // instances.
        super(requestManager, ModelRequestType.CAROUSEL_IMAGE_URLS);
    }

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse response) {
        // The cast assumes the response for this request type is always a CarouselImageResponse;
        // any other type throws ClassCastException.
        return new CarouselImageUrlsSuccessEvent((CarouselImageResponse) response);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException error) {
        // The error is passed through unchanged.
        return new CarouselImageUrlsFailEvent(error);
    }
}
