package com.gm.dsa.rest.sdk.request;

/**
 * Request object for fetching PRA Dropdown options
 *
 */
public class PRADropdownOptionsRequest extends BaseRequest {
    /**
     * The value is passed through as given. No default is set.
     */
    public String url;
    public String ifModifiedSince;
}
