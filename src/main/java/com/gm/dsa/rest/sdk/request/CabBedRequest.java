package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * request object for fetching cab values for given drive codes and vehicles
 *
 */
public class CabBedRequest extends BaseRequest {
    public String bodyStyleCode;
    public String modelYear;
    public String driveType;
    public String trimCode;
    public List<String> optionCode;
    public String engineOptionCode;
    public List<String> excludeOptionCode;
    public String division;
    public String exteriorColorCode;
    /**
     * A String, unlike the Integer requiredCapacity used in the reverse requests.
     */
    public String requiredCapacity;
    public String cookie;
}
