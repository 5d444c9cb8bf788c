/*
 * Invoice lookup by VIN and bac, nesting an InvoiceHeaderRequest; original_document defaults to
 * false.
 */
package com.gm.dsa.rest.sdk.request;

public class VehicleInvoiceRequest extends BaseRequest {
    public String vin;
    public boolean original_document;
    public String bac;
    public String userKey;
    public InvoiceHeaderRequest invoiceHeaderRequest;
    public String accessToken;
}
