package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * request object for fetching data cache url details
 *
 */
public class DataCacheUrlsRequest extends BaseRequest {
    /**
     * A list of divisions plus a cookie.
     */
    public List<String> division;
    public String cookie;
}
