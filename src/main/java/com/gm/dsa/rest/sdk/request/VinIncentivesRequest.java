/*
 * Incentive query inputs for one VIN and vehicle; deliveryDate is a plain String, so its format is
 * whatever the caller supplies, and optionCodes starts null.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

public class VinIncentivesRequest extends BaseRequest {
    public String bac;
    public String vin;
    public String zip;
    public String mmc;
    public String modelYear;
    public String deliveryType;
    public String inventoryStatus;
    public String cookie;
    public String contentType;

    public String deliveryDate;
    public String trim;
    public List<String> optionCodes;
}
