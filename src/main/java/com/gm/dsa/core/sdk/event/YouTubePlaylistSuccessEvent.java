/*
 * Wraps a YouTubePlaylistResponse as a TurboSuccessEvent subclass. getResponse uses a covariant
 * return type, so no cast is needed.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.YouTubePlaylistResponse;

public class YouTubePlaylistSuccessEvent extends TurboSuccessEvent {

    public YouTubePlaylistResponse youTubePlaylistResponse;

    public YouTubePlaylistSuccessEvent(YouTubePlaylistResponse response) {
        youTubePlaylistResponse = response;
    }

    @Override
    public YouTubePlaylistResponse getResponse() {
        return youTubePlaylistResponse;
    }
}
