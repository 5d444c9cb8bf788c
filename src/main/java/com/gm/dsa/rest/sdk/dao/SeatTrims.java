/*
 * One seat trim choice with its code, display name, price text, and swatch and interior image
 * URLs, including second and landscape variants.
 */
package com.gm.dsa.rest.sdk.dao;

public class SeatTrims implements ColorCodeTrims {

    public String seatTrimCode;
    public String displayName;
    public String displayedMsrp;
    public String type;
    public String swatchUrl;
    public String interiorUrl;
    public String swatchUrl2;
    public String interiorUrl2;
    public String landscapeInteriorUrl;
}
