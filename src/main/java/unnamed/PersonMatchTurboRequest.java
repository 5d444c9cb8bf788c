/*
 * Binds its TurboTask base to TurboRequestType.PERSON_MATCH and supplies the two conversion hooks.
 * The success hook wraps the response in a PersonMatchSuccessEvent, and the fail hook wraps the
 * RemoteAPIServiceException in a PersonMatchFailEvent. TurboTask decides when either hook is
 * called.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.PersonMatchFailEvent;
import com.gm.dsa.core.sdk.event.PersonMatchSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;

/**
 * Requests person match for the turbo client. A successful response becomes a
 * PersonMatchSuccessEvent, an error becomes a PersonMatchFailEvent.
 */

public class PersonMatchTurboRequest extends TurboTask {
    public PersonMatchTurboRequest(TurboClient client) {
        super(client, TurboRequestType.PERSON_MATCH);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast throws ClassCastException if TurboTask hands over any other BaseResponse
        // subtype.
        PersonMatchResponse personMatchResponse = (PersonMatchResponse) response;
        return new PersonMatchSuccessEvent(personMatchResponse);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException ex) {
        return new PersonMatchFailEvent(ex);
    }
}
