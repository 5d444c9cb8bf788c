/*
 * VIN search inputs; the three booleans default to false, and LOCATE_VEHICLE_ACTION is static, so
 * it belongs to the class and is never part of instance data.
 */
package com.gm.dsa.rest.sdk.request;

public class VinSearchRequest extends BaseRequest {
    public static final transient String LOCATE_VEHICLE_ACTION = "LocateVehicle";
    public String vin;
    public boolean isInventorySearch;
    public String action;
    public String cookie;
    public String bac;
    public String postalCode;
    public String contentType;
    public String proximity;
    public boolean includeIntransit;
    public boolean includeTradingPartners;
}
