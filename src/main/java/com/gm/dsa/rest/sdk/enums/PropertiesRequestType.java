/*
 * Maps each properties request to the value stored as its service path. Three constants share "/",
 * so a serviceUrl does not identify its constant. Two constants hold values that are not rest
 * paths, and there is no reverse lookup.
 */
package com.gm.dsa.rest.sdk.enums;

public enum PropertiesRequestType {

    HOW_TO_VIDEOS("rest/howToVideos"),
    TRAINING_VIDEOS("rest/trainingVideos"),
    ACCESSORY_URL("rest/accessoryUrl"),
    TRAILERING_DEFAULT_YEAR("rest/traileringDefaultYear"),
    BRIGHTCOVE_VIDEOS("/"),
    BRIGHTCOVE_VIDEO_SOURCES("/"),
    BRIGHTCOVE_VIDEO_SOURCES_COMBO("/"),
    BRIGHTCOVE_ACCESS_TOKEN("access_token"),
    BRIGHTCOVE_VIDEO_RETRIVAL_COMBO("BRIGHTCOVE_VIDEO_RETRIVAL_COMBO"),
    LANDING_PAGE_URL("rest/landingPageUrl");
    public String serviceUrl;

    PropertiesRequestType(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * returns the service url of the properties request type
     */
    public String getServiceUrl() {
        return serviceUrl;
    }

}
