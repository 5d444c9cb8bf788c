/*
 * VIN or stock-number detail inputs with action, cookie, content type, postal code and bac.
 */
package com.gm.dsa.rest.sdk.request;

public class VinDetailsRequest extends BaseRequest {
    public String stockNumber;
    public String vin;
    public String action;
    public String cookie;
    public String contentType;
    public String postalCode;
    public String bac;
}
