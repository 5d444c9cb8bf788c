/*
 * Ties the INVENTORY_STATUS request type to its events: the client and type go to TurboTask, and
 * this class only maps a response to an InventoryStatusesSuccessEvent and an error to an
 * InventoryStatusesFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.InventoryStatusesSuccessEvent;
import com.gm.dsa.core.sdk.event.InventoryStatusesFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.InventoryStatusResponse;

/**
 * Runs the INVENTORY_STATUS request.
 */
public class InventoryStatusTask extends TurboTask {

    public InventoryStatusTask(TurboClient client) {
        super(client, TurboRequestType.INVENTORY_STATUS);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast assumes the response for this type is an InventoryStatusResponse; any other
        // response throws ClassCastException.
        return new InventoryStatusesSuccessEvent((InventoryStatusResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new InventoryStatusesFailEvent(error);
    }
}
