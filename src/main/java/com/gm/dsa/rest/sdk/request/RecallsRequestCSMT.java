package com.gm.dsa.rest.sdk.request;

/**
 * Request for CSMT Recalls call.
 *
 */

public class RecallsRequestCSMT extends BaseRequest {
    public String url;
    /**
     * This defaults to an empty string, not null, unlike the other ifModifiedSince fields.
     */
    public String ifModifiedSince = "";
}
