/*
 * HeaderRequest subclass adding language, cookie, country and content type strings.
 */
package com.gm.dsa.rest.sdk.request;

public class VinIncentivesHeaderRequest extends HeaderRequest {
    public String language;
    public String cookie;
    public String country;
    public String contentType;
}
