/*
 * One exterior color choice with its type, name, code, price text, and vehicle and swatch image
 * URLs, including second and landscape variants.
 */
package com.gm.dsa.rest.sdk.dao;

public class ExteriorColorsWithCode implements ColorCodeTrims {

    public String type;
    public String name;
    public String code;
    public String vehicleUrl;
    public String swatchUrl;
    public String displayedMsrp;
    public String vehicleUrl2;
    public String swatchUrl2;
    public String landscapeVehicleUrl;
}
