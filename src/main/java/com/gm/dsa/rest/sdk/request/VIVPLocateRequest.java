/*
 * Gathers a vehicle configuration, wanted and unwanted option-code lists, and bac, postal code,
 * country and proximity scope for one locate call. Both booleans default to false and both lists
 * to null, not empty, until a caller sets them.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

public class VIVPLocateRequest extends BaseRequest{
    public String modelYear;
    public String bodyStyleCode;
    public String cabBedCode;
    public String trimCode;
    public String towCapacity;
    public String drive;
    public String axleRatio;
    public String engineRpo;
    public String languageCode;
    public boolean includeIntransit;
    public List<String> wantOptionCodes;
    public List<String> dontWantOptionCodes;
    public String cookie;
    public String bac;
    public String postalCode;
    public String countryCode;
    public String division;
    public String proximity;
    public boolean includeTradingPartners;
    public String colorCode;
}
