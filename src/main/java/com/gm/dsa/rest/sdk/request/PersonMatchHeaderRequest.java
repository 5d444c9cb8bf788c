package com.gm.dsa.rest.sdk.request;

/**
 * Headers to be part of the Person match Request
 *
 */
public class PersonMatchHeaderRequest extends HeaderRequest {
    /**
     * contentType and accept are carried as plain strings.
     */
    public String contentType;
    public String accept;
    public String cookie;
}
