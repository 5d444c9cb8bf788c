/*
 * Holds a video playlist reply: a count kept as a string and a list of BrightcoveVideoObject
 * entries.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class BrightcovePlaylistResponse implements BaseResponse {
    public String count;
    public List<BrightcoveVideoObject> videos;
}
