/*
 * Holds one cab and bed choice: its code, name, unprocessed code and vehicle image URL.
 */
package com.gm.dsa.rest.sdk.dao;

public class CabBed {
    public String cabBedCode;
    public String cabBedName;
    public String rawCabBedCode;
    public String vehicleUrl;
}
