/*
 * After a half-second pause, each properties request type is answered from a bundled fixture
 * through onSuccess, and no path calls a failure callback. An interrupted pause returns without
 * any callback. A null request type throws NullPointerException from the switch.
 */
package com.gm.dsa.rest.sdk.demo;

import com.gm.dsa.rest.sdk.PropertiesSDK;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.PropertiesRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.BrightCoveVideoRequestStringQuery;
import com.gm.dsa.rest.sdk.response.AccessoryUrlResponse;
import com.gm.dsa.rest.sdk.response.BrightcovePlaylistResponse;
import com.gm.dsa.rest.sdk.response.HowToVideosResponse;
import com.gm.dsa.rest.sdk.response.LandingPageUrlResponse;
import com.gm.dsa.rest.sdk.response.TrailerDefaultYearResponse;
import com.gm.dsa.rest.sdk.response.TrainingVideosResponse;

/**
 * Canned properties implementation returning fixed fixtures, except for the video query, whose
 * fixture depends on brand words in the query, keeping the videos of the query's model.
 */
public class DemoLivePropertiesSDK implements PropertiesSDK {

    @Override
    public void requestServiceCall(PropertiesRequestType requestType, BaseRequest request, TurboCallback turboCallback) {
        try {
            // Artificial delay before answering with the canned response.
            Thread.sleep(500);

            // Five of the six cases ignore the request and always return the same file.
            switch (requestType) {

                case HOW_TO_VIDEOS:
                    turboCallback.onSuccess((HowToVideosResponse) JsonUtil.convertJsonToResponse("howToVideos.json", HowToVideosResponse.class));
                    break;

                case TRAINING_VIDEOS:
                    turboCallback.onSuccess((TrainingVideosResponse) JsonUtil.convertJsonToResponse("trainingVideos.json", TrainingVideosResponse.class));
                    break;

                case ACCESSORY_URL:
                    turboCallback.onSuccess((AccessoryUrlResponse) JsonUtil.convertJsonToResponse("accessoryUrl.json", AccessoryUrlResponse.class));
                    break;

                case TRAILERING_DEFAULT_YEAR:
                    turboCallback.onSuccess((TrailerDefaultYearResponse) JsonUtil.convertJsonToResponse("traileringDefaultYear.json", TrailerDefaultYearResponse.class));
                    break;

                case LANDING_PAGE_URL:
                    turboCallback.onSuccess((LandingPageUrlResponse) JsonUtil.convertJsonToResponse("landingPageUrl.json", LandingPageUrlResponse.class));
                    break;

                case BRIGHTCOVE_VIDEOS:
                    String filename="howtovideo";
                    // The request must be a BrightCoveVideoRequestStringQuery with a non-null q,
                    // or the cast or the contains calls throw.
                    BrightCoveVideoRequestStringQuery brightCoveVideoRequestStringQuery = (BrightCoveVideoRequestStringQuery) request;
                    // Brands are tested in this order with case-sensitive matching. A query naming
                    // both "chevrolet" and "gmc" gets the Chevrolet file, and one naming none, or
                    // written in capitals, falls through to "howtovideo_cadillac.json".
                    filename += brightCoveVideoRequestStringQuery.q.contains("chevrolet") ? "_chevrolet" :
                                (brightCoveVideoRequestStringQuery.q.contains("buick")) ? "_buick" :
                                (brightCoveVideoRequestStringQuery.q.contains("gmc")) ? "_gmc" :
                                "_cadillac";
                    filename += ".json";
                    // The parsed playlist is filtered in place below, so its videos list must be
                    // non-null and allow removal.
                    BrightcovePlaylistResponse playlist = JsonUtil.convertJsonToResponse(filename, BrightcovePlaylistResponse.class);
                    // Only the model's own videos, as Brightcove answers "+model_2020:\"CT5\"" (named "2020 CT5 ...").
                    playlist.videos.removeIf(video -> !video.name.startsWith(brightCoveVideoRequestStringQuery.q.replaceAll(".*model_(\\d+):\"([^\"]*)\".*", "$1 $2")));
                    turboCallback.onSuccess(playlist);
                    break;
            }
        } catch (InterruptedException e) {
            // The interruption is only printed, and the caller gets no answer.
            e.printStackTrace();
        }
    }
}
