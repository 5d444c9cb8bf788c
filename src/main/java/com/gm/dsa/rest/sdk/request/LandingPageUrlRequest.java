package com.gm.dsa.rest.sdk.request;

/**
 * To Fetch Personalization landing page URl requires division ,modelyear and modelcode
 *
 */
public class LandingPageUrlRequest extends BaseRequest {
    /**
     * The same shape as AccessoryUrlRequest.
     */
    public String division;
    public String modelYear;
    public String model;
}
