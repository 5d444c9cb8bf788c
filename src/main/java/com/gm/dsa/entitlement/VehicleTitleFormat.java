/*
 * Holds two format strings read from a country/language app_config entry.
 */
package com.gm.dsa.entitlement;

public class VehicleTitleFormat{
    public String ymFormat;
    public String ymmFormat;
}
