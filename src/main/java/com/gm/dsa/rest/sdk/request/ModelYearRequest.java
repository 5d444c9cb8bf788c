package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * request object for fetching model year for given vehicle information
 *
 *
 */

public class ModelYearRequest extends BaseRequest {
    /**
     * A list of divisions plus a cookie.
     */
    public List<String> division;
    public String cookie;
}
