/*
 * Wraps a YouTubePlaylistTitleResponse as a TurboSuccessEvent subclass. getResponse narrows its
 * return type covariantly, so callers get the concrete response directly.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.YouTubePlaylistTitleResponse;

public class YouTubePlaylistTitleSuccessEvent extends TurboSuccessEvent {

    public YouTubePlaylistTitleResponse youTubePlaylistTitleResponse;

    public YouTubePlaylistTitleSuccessEvent(YouTubePlaylistTitleResponse response) {
        youTubePlaylistTitleResponse = response;
    }

    @Override
    public YouTubePlaylistTitleResponse getResponse() {
        return youTubePlaylistTitleResponse;
    }

}
