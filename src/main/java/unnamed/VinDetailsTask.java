/*
 * Binds the VIVP_VIN_DETAILS request type to its events: the constructor hands TurboTask the
 * client and that request type, and the two overrides turn a response or a remote error into a VIN
 * details success or fail event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.VinDetailsSuccessEvent;
import com.gm.dsa.core.sdk.event.VinDetailsFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

/**
 * Runs the VIVP_VIN_DETAILS request.
 */
public class VinDetailsTask extends TurboTask {

    public VinDetailsTask(TurboClient client) {
        super(client, TurboRequestType.VIVP_VIN_DETAILS);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast expects every response for this request type to be a VinDetailsResponse; any
        // other type throws ClassCastException.
        return new VinDetailsSuccessEvent((VinDetailsResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new VinDetailsFailEvent(error);
    }
}
