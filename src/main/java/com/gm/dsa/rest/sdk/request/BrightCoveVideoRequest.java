package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * Retrieving videos from a bright cove Account
 *
 */

public class BrightCoveVideoRequest extends BaseRequest {
    /**
     * The query is a list here. BrightCoveVideoRequestStringQuery carries the same query as a
     * single string.
     */
    public List<String> q;
    public String account_id;
    public String limit;
    public String locale;
    public String authorization;
    public String sort;

}
