/*
 * Holds an ImageCacheUrlsResponse as a TurboSuccessEvent. The covariant getResponse lets callers
 * read it without a cast.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.ImageCacheUrlsResponse;

public class ImageCacheUrlsSuccessEvent extends TurboSuccessEvent {

    public ImageCacheUrlsResponse imageCacheUrlsResponse;

    public ImageCacheUrlsSuccessEvent(ImageCacheUrlsResponse imageCacheUrlsResponse) {
        this.imageCacheUrlsResponse = imageCacheUrlsResponse;
    }

    @Override
    public ImageCacheUrlsResponse getResponse() {
        return imageCacheUrlsResponse;
    }
}
