/*
 * Playlist query parameters as strings, including maxResults, plus a cookie.
 */
package com.gm.dsa.rest.sdk.request;

public class YouTubePlaylistRequest extends BaseRequest {
    public String part;
    public String playlistId;
    public String maxResults;
    public String key;
    public String cookie;
}
