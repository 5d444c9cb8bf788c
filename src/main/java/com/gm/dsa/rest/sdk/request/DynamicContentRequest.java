/*
 * Holds key, data type and cookie strings for a dynamic content lookup.
 */
package com.gm.dsa.rest.sdk.request;

public class DynamicContentRequest extends BaseRequest {
    public String key;
    public String dataType;
    public String cookie;
}
