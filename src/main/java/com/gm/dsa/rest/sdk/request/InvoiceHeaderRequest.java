/*
 * Header values for invoice calls: content type, cookie, language, country and action.
 */
package com.gm.dsa.rest.sdk.request;

/**
 * Header of the invoice request
 *
 */

public class InvoiceHeaderRequest extends HeaderRequest {
    public String contentType;
    public String cookie;
    public String language;
    public String country;
    public String action;
}
