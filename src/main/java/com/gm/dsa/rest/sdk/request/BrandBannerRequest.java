package com.gm.dsa.rest.sdk.request;

/**
 * Retrieving the Brand banner
 *
 */

public class BrandBannerRequest extends BaseRequest {
    /**
     * Only the URL is carried beyond the inherited locale fields.
     */
    public String url;
}
