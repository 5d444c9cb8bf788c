/*
 * Turns the outcome of a BODY_STYLE_CODE call into an event. A response becomes a
 * BodyStyleCodeSuccessEvent and an error becomes a BodyStyleCodeFailEvent. Each event is paired
 * with a request that host builds anew for requestType.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.BodyStyleCodeSuccessEvent;
import com.gm.dsa.core.sdk.event.BodyStyleCodeFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.BodyStyleCodeResponse;
import com.gm.dsa.rest.sdk.request.BodyStyleCodeRequest;
/**
 * Runs the BODY_STYLE_CODE request.
 */
public class BodyStyleCodeTask extends TurboTask {

    public BodyStyleCodeTask(TurboClient client) {
        super(client, TurboRequestType.BODY_STYLE_CODE);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The casts require the response to be a BodyStyleCodeResponse and host to return a
        // BodyStyleCodeRequest for this type. Otherwise a ClassCastException is thrown.
        return new BodyStyleCodeSuccessEvent((BodyStyleCodeResponse) response, (BodyStyleCodeRequest) host.buildRequest(requestType));
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new BodyStyleCodeFailEvent(error, (BodyStyleCodeRequest) host.buildRequest(requestType));
    }
}
