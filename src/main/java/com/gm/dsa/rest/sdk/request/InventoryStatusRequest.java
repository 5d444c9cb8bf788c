package com.gm.dsa.rest.sdk.request;

//Class to handle inventory status request
public class InventoryStatusRequest extends BaseRequest {
    /**
     * Only the cookie is carried.
     */
    public String cookie;
}
