/*
 * Holds a HowToVideosResponse as a TurboSuccessEvent. getResponse returns it under its own
 * narrowed type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.HowToVideosResponse;

public class HowToVideoSuccessEvent extends TurboSuccessEvent{

    public HowToVideosResponse howToVideosResponse;

    public HowToVideoSuccessEvent(HowToVideosResponse howToVideosResponse) {
        this.howToVideosResponse = howToVideosResponse;
    }

    @Override
    public HowToVideosResponse getResponse() {
        return howToVideosResponse;
    }
}
