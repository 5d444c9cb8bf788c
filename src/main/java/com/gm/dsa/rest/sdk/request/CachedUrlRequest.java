package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * request object for fetching data cached url
 *
 */
public class CachedUrlRequest extends BaseRequest {
    /**
     * Several divisions can be given, and no cookie is carried.
     */
    public List<String> division;
}
