/*
 * Binds the EIGHT_DIGIT_VIN request type to its events: the TurboTask base sends it and the
 * methods here wrap the answer or the error for subscribers.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.EightDigitVINSuccessEvent;
import com.gm.dsa.core.sdk.event.EightDigitVINFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.LookUpResponse;

/**
 * Runs the EIGHT_DIGIT_VIN request.
 */
public class EightDigitVinTask extends TurboTask {

    public EightDigitVinTask(TurboClient client) {
        super(client, TurboRequestType.EIGHT_DIGIT_VIN);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The response is cast to LookUpResponse; any other class throws ClassCastException.
        return new EightDigitVINSuccessEvent((LookUpResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new EightDigitVINFailEvent(error);
    }
}
