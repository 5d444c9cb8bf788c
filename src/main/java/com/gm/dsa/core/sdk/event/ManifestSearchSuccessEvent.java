/*
 * Success event that pairs a ManifestSearchResponse with the ManifestSearchServiceRequest that
 * produced it. This lets a handler tie the result back to its query.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.request.search_manifest.ManifestSearchServiceRequest;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchResponse;

public class ManifestSearchSuccessEvent extends TurboSuccessEvent{

    public ManifestSearchServiceRequest originalRequest;
    public ManifestSearchResponse manifestSearchResponse;

    public ManifestSearchSuccessEvent(ManifestSearchServiceRequest originalRequest, ManifestSearchResponse manifestSearchResponse) {
        this.originalRequest = originalRequest;
        this.manifestSearchResponse = manifestSearchResponse;
    }

    public ManifestSearchServiceRequest getOriginalRequest() {
        return originalRequest;
    }

    /**
     * Declared as BaseResponse; read manifestSearchResponse for the typed result.
     */
    @Override
    public BaseResponse getResponse() {
        return manifestSearchResponse;
    }
}
