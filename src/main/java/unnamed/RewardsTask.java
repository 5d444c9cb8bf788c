/*
 * Passes the REWARDS request type to TurboTask and supplies the two conversions it overrides: a
 * response becomes a RewardsSuccessEvent and an error becomes a RewardsFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.RewardsSuccessEvent;
import com.gm.dsa.core.sdk.event.RewardsFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.customer_search.RewardsResponse;

/**
 * Runs the REWARDS request.
 */
public class RewardsTask extends TurboTask {

    public RewardsTask(TurboClient client) {
        super(client, TurboRequestType.REWARDS);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast requires the response to be a RewardsResponse; any other type throws a
        // ClassCastException.
        return new RewardsSuccessEvent((RewardsResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new RewardsFailEvent(error);
    }
}
