/*
 * Same shape as YouTubePlaylistRequest but keyed by id, not playlistId.
 */
package com.gm.dsa.rest.sdk.request;

public class YouTubePlaylistTitleRequest extends BaseRequest{
    public String part;
    public String id;
    public String maxResults;
    public String key;
    public String cookie;
}
