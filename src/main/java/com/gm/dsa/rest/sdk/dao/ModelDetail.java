/*
 * Flat, mutable description of one configured model: year, division, car line, body style and trim
 * codes with titles, the chosen color, interior and engine, the drive type, and vehicle and
 * interior image URLs in three variants each. The counts and the matching has flags are separate
 * fields, so nothing here keeps numberOfCabBeds and hasCabBeds in step, and whoever fills the
 * object must set both.
 */
package com.gm.dsa.rest.sdk.dao;

import java.util.List;

public class ModelDetail {

    public String engineTitle;
    public String cabBed;
    public String modelYear;
    public int numberOfEngines;
    public String division;
    public String carLine;
    public String carLineCode;
    public String bodyStyle;
    public String bodyStyleCode;
    public String trimCode;
    public int numberOfTrims;
    public int numberOfCabBeds;
    public int numberOfDrives;
    public boolean hasCabBeds;
    public boolean hasDrives;
    public boolean hasDcmContent;
    public String colorCode;
    public String colorTitle;
    public String interiorCode;
    public String interiorTitle;
    public String engineRpo;
    public String thumbnailUrl;
    public String vehicleUrl;
    public String vehicleUrl2;
    public String vehicleUrl3;
    public String interiorUrl;
    public String interiorUrl2;
    public String interiorUrl3;
    public String driveType;
    public String marketingTrims;
    public List<String> vlstrims;
    public int maxWeight;

    public ModelDetail() {
    }
}
