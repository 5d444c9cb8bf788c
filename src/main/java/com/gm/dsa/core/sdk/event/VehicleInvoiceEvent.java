/*
 * Although its name has no Success suffix, it extends TurboSuccessEvent and carries an
 * InvoiceResponse that getResponse returns with its concrete type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.InvoiceResponse;

public class VehicleInvoiceEvent extends TurboSuccessEvent {

    public InvoiceResponse invoiceResponse;

    public VehicleInvoiceEvent(InvoiceResponse invoiceResponse) {
        this.invoiceResponse = invoiceResponse;
    }

    @Override
    public InvoiceResponse getResponse() {
        return invoiceResponse;
    }

}
