/*
 * Carries a stock-number lookup's public fields and one static action constant shared by all
 * instances.
 */
package com.gm.dsa.rest.sdk.request;

public class StockNumberSearchRequest extends BaseRequest {
    public String stockNo;
    public String action;
    public String cookie;
    public String bac;
    public String contentType;
    public static final transient String LOCATE_VEHICLE_ACTION = "LocateVehicle";
}
