/*
 * Wraps a YouTubeVideoListResponse as a TurboSuccessEvent subclass. getResponse narrows its return
 * type covariantly, so callers receive the concrete response type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;

public class YouTubeVideoListSuccessEvent extends TurboSuccessEvent {

    public YouTubeVideoListResponse youTubeVideoListResponse;

    public YouTubeVideoListSuccessEvent(YouTubeVideoListResponse response) {
        youTubeVideoListResponse = response;
    }

    @Override
    public YouTubeVideoListResponse getResponse() {
        return youTubeVideoListResponse;
    }

}
