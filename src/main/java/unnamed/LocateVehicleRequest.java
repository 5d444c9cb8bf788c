/*
 * Defines the task for the VIVP_LOCATE request type. It wraps a LocateVehicleResponse in a
 * LocateVehicleSuccessEvent on success and the error in a LocateFailEvent on failure.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.LocateFailEvent;
import com.gm.dsa.core.sdk.event.LocateVehicleSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.LocateVehicleResponse;

public class LocateVehicleRequest extends TurboTask {

    public LocateVehicleRequest(TurboClient connector) {
        super(connector,  TurboRequestType.VIVP_LOCATE);
    }

    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // A response of any other class makes this cast throw ClassCastException.
        LocateVehicleResponse lr = (LocateVehicleResponse) response;
        return new LocateVehicleSuccessEvent(lr);
    }

    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new LocateFailEvent(error);
    }
}
