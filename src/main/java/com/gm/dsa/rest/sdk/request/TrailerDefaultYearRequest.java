/*
 * Carries a single division string and nothing else of its own.
 */
package com.gm.dsa.rest.sdk.request;

public class TrailerDefaultYearRequest extends BaseRequest {
    public String division;
}
