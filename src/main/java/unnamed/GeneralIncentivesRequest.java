/*
 * Defines the task for the general incentives request type. It turns a successful response into a
 * GeneralIncentivesSuccessEvent and a RemoteAPIServiceException into a GeneralIncentivesFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.GeneralIncentivesFailEvent;
import com.gm.dsa.core.sdk.event.GeneralIncentivesSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;

public class GeneralIncentivesRequest extends TurboTask {
    public GeneralIncentivesRequest(TurboClient connector) {
        super(connector, TurboRequestType.GENERAL_INCENTIVES_REQUEST);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast expects this request type's response to be a GeneralIncentivesResponse, and a
        // response of any other class throws ClassCastException.
        GeneralIncentivesResponse gr = (GeneralIncentivesResponse) response;
        return new GeneralIncentivesSuccessEvent(gr);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new GeneralIncentivesFailEvent(error);
    }
}
