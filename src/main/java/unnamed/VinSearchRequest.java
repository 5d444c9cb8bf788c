/*
 * Binds TurboTask to the similar-inventory request type and converts its results to VIN search
 * events: success responses become VinSearchSuccessEvent and remote exceptions become
 * VinSearchFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.core.sdk.event.VinSearchFailEvent;
import com.gm.dsa.core.sdk.event.VinSearchSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.VinSearchResponse;

public class VinSearchRequest extends TurboTask {

    public VinSearchRequest(TurboClient client) {
        super(client, TurboRequestType.VIVP_SIMILAR_INVENTORY);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // Throws ClassCastException if the response is not a VinSearchResponse.
        return new VinSearchSuccessEvent((VinSearchResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException exception) {
        return new VinSearchFailEvent(exception);
    }
}
