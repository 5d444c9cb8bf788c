/*
 * Holds just a VIN and a cookie, both public and initially null.
 */
package com.gm.dsa.rest.sdk.request;

public class VinAccessoryRequest extends BaseRequest {
    public String cookie;
    public String vin;
}
