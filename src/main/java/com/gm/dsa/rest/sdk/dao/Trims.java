/*
 * One trim level: its codes and style id, marketing and package text, cab, bed and drive,
 * formatted price and option lists, mmc, three vehicle and three interior image URLs, and the
 * default color and interior codes with their titles. Every field is a public string set directly.
 */
package com.gm.dsa.rest.sdk.dao;

public class Trims {
    public String trimCode;
    public String styleId;
    public String code;
    public String marketingCopy;
    public String trimPackageHtml;
    public String title;
    public String cabBed;
    public String drive;
    public String formattedMsrp;
    public String formattedStandardOptions;
    public String formattedAvailableOptions;
    public String formattedIncludedOptions;
    public String formattedOptions;
    public String mmc;
    public String vehicleUrl;
    public String vehicleUrl2;
    public String vehicleUrl3;
    public String interiorUrl;
    public String interiorUrl2;
    public String interiorUrl3;
    public String defaultColorCode;
    public String defaultColorTitle;
    public String defaultInteriorCode;
    public String defaultInteriorTitle;
}
