/*
 * Holds one CarouselImageUrl, a non-static inner class with portrait, thumbnail and landscape
 * lists of URL strings.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class CarouselImageUrlsResponse implements BaseResponse {

    public CarouselImageUrl data;

    public class CarouselImageUrl {
        public List<String> portraitURLs;
        public List<String> thumbNailURLs;
        public List<String> landscapeURLs;
    }
}
