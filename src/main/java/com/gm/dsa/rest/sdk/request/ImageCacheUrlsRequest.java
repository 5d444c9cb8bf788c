package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * Class to handle image cache url request
 *
 */

public class ImageCacheUrlsRequest extends BaseRequest {
    /**
     * A list of divisions plus a cookie.
     */
    public List<String> division;
    public String cookie;
}
