/*
 * Wraps a YoutubeSearchResponse as a TurboSuccessEvent subclass. getResponse uses a covariant
 * return type, so callers need no cast.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.YoutubeSearchResponse;

public class YouTubeSearchListSuccessEvent extends TurboSuccessEvent {
    
    public YoutubeSearchResponse youtubeSearchResponse;

    public YouTubeSearchListSuccessEvent(YoutubeSearchResponse response) {
        youtubeSearchResponse = response;
    }
    
    @Override
    public YoutubeSearchResponse getResponse() {
        return youtubeSearchResponse;
    }
}
