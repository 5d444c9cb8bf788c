/*
 * Ties the BUYPOWER_CARD_COMB request type to its own events. The constructor hands the client and
 * this fixed request type to TurboTask, and the two overrides wrap either the response or the API
 * error in the BuyPower card event classes.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.BuyPowerCardSuccessEvent;
import com.gm.dsa.core.sdk.event.BuyPowerCardFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.BuyPowerCardResponse;

/**
 * Runs the BUYPOWER_CARD_COMB request.
 */
public class BuyPowerCardTask extends TurboTask {

    public BuyPowerCardTask(TurboClient client) {
        super(client, TurboRequestType.BUYPOWER_CARD_COMB);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast requires a BuyPowerCardResponse; any other response type throws
        // ClassCastException.
        return new BuyPowerCardSuccessEvent((BuyPowerCardResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new BuyPowerCardFailEvent(error);
    }
}
