/*
 * Asks for models across a list of divisions, with cookie and locale codes.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * class to handle models request
 *
 */

public class ModelRequest extends BaseRequest {
    public List<String> division;
    public String cookie;
    public String languageCode;
    public String countryCode;
}
