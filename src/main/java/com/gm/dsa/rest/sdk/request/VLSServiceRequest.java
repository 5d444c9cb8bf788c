/*
 * Search inputs held only as strings: even flags such as includeIntransit, isTradingPartnerSearch,
 * searchSimilar and searchInvoice are String, not boolean, so their text is whatever callers
 * assign. Option codes come as a single wantOptionCode list, null until set.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

public class VLSServiceRequest extends BaseRequest {
    public String cookie;
    public String includeIntransit;
    public String isTradingPartnerSearch;
    public String proximity;
    public String postalCode;
    public String bac;
    public String vin;
    public String mmc;
    public String modelYear;
    public String rawCabBedCode;
    public String trimCode;
    public String bodyStyleCode;
    public String colorCode;
    public String towCapacity;
    public String drive;
    public String axleRatio;
    public String engineRpo;
    public String division;
    public String searchSimilar;
    public List<String> wantOptionCode;
    public String searchInvoice;

}
