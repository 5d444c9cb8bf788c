package com.gm.dsa.rest.sdk.request;

/**
 * Retrieving videos from a bright cove Account
 *
 */

public class BrightCoveVideoRequestStringQuery extends BaseRequest {
    /**
     * The single-string form of q. This class also adds a cookie field that the list form lacks.
     */
    public String q;
    public String account_id;
    public String limit;
    public String locale;
    public String authorization;
    public String sort;
    public String cookie;

}
