package com.gm.dsa.rest.sdk.request;

/**
 * request object for fetching cache url details
 *
 */
public class CacheUrlsRequest extends BaseRequest {
    /**
     * cookie and url only.
     */
    public String cookie;
    public String url;

}
