/*
 * Ten string search parameters, with publishedAfter held as text in whatever format the caller
 * supplies.
 */
package com.gm.dsa.rest.sdk.request;

public class YoutubeSearchRequest extends BaseRequest {
    public String channelId;
    public String maxResults;
    public String key;
    public String order;
    public String q;
    public String part;
    public String type;
    public String publishedAfter;
    public String regionCode;
    public String relevanceLanguage;
}
