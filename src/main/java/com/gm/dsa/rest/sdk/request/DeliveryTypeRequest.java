package com.gm.dsa.rest.sdk.request;

/**
 * request object for fetching delivery types
 *
 */
public class DeliveryTypeRequest extends BaseRequest {

    /**
     * Only the cookie is carried, along with the inherited locale fields.
     */
    public String cookie;
}
