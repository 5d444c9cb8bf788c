/*
 * Binds the VIN_INCENTIVES_COMBO request type to its events: the constructor hands TurboTask the
 * client and that request type, and the two overrides wrap a response or a
 * RemoteAPIServiceException in a VIN incentives success or fail event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.VinIncentivesSuccessEvent;
import com.gm.dsa.core.sdk.event.VinIncentivesFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.VinIncentivesResponse;

/**
 * Runs the VIN_INCENTIVES_COMBO request.
 */
public class VinIncentivesTask extends TurboTask {

    public VinIncentivesTask(TurboClient client) {
        super(client, TurboRequestType.VIN_INCENTIVES_COMBO);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast expects every response for this request type to be a VinIncentivesResponse; any
        // other type throws ClassCastException.
        return new VinIncentivesSuccessEvent((VinIncentivesResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new VinIncentivesFailEvent(error);
    }
}
