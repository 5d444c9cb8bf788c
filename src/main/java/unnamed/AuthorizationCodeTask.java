/*
 * Binds the shared TurboTask flow to the FAMILY_FIRST_AUTHORIZATION_CODE request. Unlike the other
 * tasks, the success event takes the BaseResponse as it is, with no cast. Failures go into an
 * ObtainAuthFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ObtainAuthSuccessEvent;
import com.gm.dsa.core.sdk.event.ObtainAuthFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

/**
 * Runs the FAMILY_FIRST_AUTHORIZATION_CODE request.
 */
public class AuthorizationCodeTask extends TurboTask {

    public AuthorizationCodeTask(TurboClient client) {
        super(client, TurboRequestType.FAMILY_FIRST_AUTHORIZATION_CODE);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        return new ObtainAuthSuccessEvent(response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new ObtainAuthFailEvent(error);
    }
}
