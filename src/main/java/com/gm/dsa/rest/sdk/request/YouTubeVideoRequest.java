/*
 * Video query parameters; id is a list, and maxResults a String, not a number.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

public class YouTubeVideoRequest extends BaseRequest {
    public List<String> id;
    public String maxResults;
    public String key;
    public String regionCode;
    public String part;
}
