/*
 * Wraps a response whose division_configurations field holds a list of BrandBanner entries.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.BrandBanner;

import java.util.List;

public class BrandBannerResponse implements BaseResponse {
    public List<BrandBanner> division_configurations;
}
