package com.gm.dsa.rest.sdk.request;

/**
 * Request header Request object for BuyPowerCard related Api calls
 *
 */
public class BuyPowerCardHeaderRequest extends HeaderRequest {
    /**
     * language and country are declared here, independent of the BaseRequest fields.
     */
    public String cookie;
    public String language;
    public String country;
    public String bac;
}
