/*
 * HeaderRequest subclass adding language, action, country, cookie and content type strings.
 */
package com.gm.dsa.rest.sdk.request;

public class VLSHeaderRequest extends HeaderRequest {
    public String language;
    public String action;
    public String country;
    public String cookie;
    public String contentType;
}
