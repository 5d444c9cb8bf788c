package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * request object for fetching cab values for given drive codes and vehicles
 *
 */
public class CabBedCodeRequest extends BaseRequest {

    public String modelYear;
    public String bodyStyleCode;
    public String drive;
    /**
     * Unlike most requests, several divisions can be given as a list.
     */
    public List<String> division;
    /**
     * This is an Integer here but a String in CabBedRequest.
     */
    public Integer requiredCapacity;
}
