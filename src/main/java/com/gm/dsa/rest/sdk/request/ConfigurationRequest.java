package com.gm.dsa.rest.sdk.request;

/**
 * request object for fetching configuration from a given URL
 *
 */
public class ConfigurationRequest extends BaseRequest {

    public String configUrl;
    /**
     * The value is passed through as given. No default is set.
     */
    public String ifModifiedSince;
}
