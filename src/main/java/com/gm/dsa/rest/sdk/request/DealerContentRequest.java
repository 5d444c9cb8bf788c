/*
 * Holds division, locale codes, model year, body style code and cookie for dealer content.
 */
package com.gm.dsa.rest.sdk.request;

/**
 * DealerContent Request
 *
 */

public class DealerContentRequest extends BaseRequest {
    public String division;
    public String countryCode;
    public String languageCode;
    public String modelYear;
    public String bodyStyleCode;
    public String cookie;
}
