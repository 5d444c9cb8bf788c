/*
 * One accessory record: part number, name, description, install time, image, price and the
 * categories it is listed under.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class RecordSet implements Serializable {
    public Category[] category;
    public String defaultInstallTime;
    public String description;
    public Image image;
    public String name;
    public String partNumber;
    public Pricing pricing;

}
