/*
 * TurboTask subclass bound to the EXTERIOR_COLORS request type. It turns a successful response
 * into an ExteriorColorsWithCodesSuccessEvent. It wraps a RemoteAPIServiceException in an
 * ExteriorColorsWithCodeFailEvent. The request itself and the posting of the events are handled by
 * TurboTask.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ExteriorColorsWithCodesSuccessEvent;
import com.gm.dsa.core.sdk.event.ExteriorColorsWithCodeFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ExteriorColorsResponse;

/**
 * Runs the EXTERIOR_COLORS request.
 */
public class ExteriorColorsResponseMapper extends TurboTask {

    public ExteriorColorsResponseMapper(TurboClient client) {
        super(client, TurboRequestType.EXTERIOR_COLORS);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast throws ClassCastException if the response is not an ExteriorColorsResponse.
        return new ExteriorColorsWithCodesSuccessEvent((ExteriorColorsResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new ExteriorColorsWithCodeFailEvent(error);
    }
}
