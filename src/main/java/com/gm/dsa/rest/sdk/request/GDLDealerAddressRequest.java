package com.gm.dsa.rest.sdk.request;

/**
 * GoMobile dealer address request object
 *
 */

public class GDLDealerAddressRequest extends BaseRequest {
    /**
     * Requests the dealer address by bac.
     */
    public String cookie;
    public String bac;
}
