/*
 * Describes one vehicle by year, car line, body style, division and links, with a trim array,
 * flags and a maximum weight, and supports copying.
 */
package com.gm.dsa.rest.sdk.response;

import java.io.Serializable;

public class Vehicle implements Serializable, BaseModelObject, Cloneable {

    public String modelYear;
    public String carLine;
    public String carLineCode;
    public String thumbnailUrl;
    public String vehicleUrl;
    public String bodyStyle;
    public String bodyStyleCode;
    public String division;
    public String mmc;
    public String vin;
    public boolean hasDcmContent;
    public String[] vlsTrims;
    public boolean hasCabBeds;
    public boolean hasDrives;
    public int maxWeight;

    public Vehicle() {
    }

    /**
     * Object.clone makes a shallow copy, so the vlsTrims array is shared and a change to its
     * elements through one copy shows in the other. Because Cloneable is implemented, super.clone
     * does not throw.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
