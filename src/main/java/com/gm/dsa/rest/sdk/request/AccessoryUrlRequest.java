package com.gm.dsa.rest.sdk.request;

/**
 * To Fetch accessory URl requires division ,modelyear and modelcode
 *
 */
public class AccessoryUrlRequest extends BaseRequest {
    /**
     * division, modelYear and model are the three values this lookup uses. No cookie field is
     * carried.
     */
    public String division;
    public String modelYear;
    public String model;
}
