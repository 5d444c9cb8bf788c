/*
 * Turns the outcome of a BRAND_BANNER call into an event. A response becomes a
 * BrandBannerSuccessEvent and an error becomes a BrandBannerFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.BrandBannerSuccessEvent;
import com.gm.dsa.core.sdk.event.BrandBannerFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.BrandBannerResponse;

/**
 * Runs the BRAND_BANNER request.
 */
public class BrandBannerTask extends TurboTask {

    public BrandBannerTask(TurboClient client) {
        super(client, TurboRequestType.BRAND_BANNER);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // Unlike BodyStyleCodeTask, no request is attached to either event. The cast needs a
        // BrandBannerResponse.
        return new BrandBannerSuccessEvent((BrandBannerResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new BrandBannerFailEvent(error);
    }
}
