/*
 * Adapts the Turbo request task to the VEHICLES_INVOICE request by fixing its type and mapping the
 * outcome to the invoice success or failure event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.VehicleInvoiceEvent;
import com.gm.dsa.core.sdk.event.VehicleInvoiceFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.InvoiceResponse;

/**
 * Runs the VEHICLES_INVOICE request.
 */
public class VehicleInvoiceTask extends TurboTask {

    public VehicleInvoiceTask(TurboClient client) {
        super(client, TurboRequestType.VEHICLES_INVOICE);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast assumes the response is an InvoiceResponse; any other BaseResponse throws
        // ClassCastException.
        return new VehicleInvoiceEvent((InvoiceResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        // The remote error is passed on unchanged inside the invoice-specific failure event.
        return new VehicleInvoiceFailEvent(error);
    }
}
