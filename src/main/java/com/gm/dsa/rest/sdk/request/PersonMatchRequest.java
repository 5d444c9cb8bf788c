package com.gm.dsa.rest.sdk.request;

/**
 * Request object for the PersonMatch service
 *
 */

public class PersonMatchRequest extends BaseRequest {
    /**
     * The header and contact objects nest under the body's own keys.
     */
    public Header header;
    public Contact contact;
    public String contentType;
    public String accept;
    public String cookie;

}
