package com.gm.dsa.rest.sdk.request;

/**
 * request object for fetching package as options details for given vehicle information and options
 *
 */
public class PackagesAsOptionRequest extends BaseRequest {
    /**
     * Packages are keyed by trim and body style.
     */
    public String division;
    public String modelYear;
    public String trimCode;
    public String bodyStyleCode;
    public String cookie;
}
