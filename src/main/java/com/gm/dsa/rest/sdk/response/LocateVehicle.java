/*
 * Holds one located vehicle as plain serializable fields: identity and trim text, stock, transit
 * and recall flags, and dealer details with a list of address strings. msrp and distance are
 * strings, so numeric comparison needs parsing, and the five int sort fields are the only numeric
 * ordering values.
 */
package com.gm.dsa.rest.sdk.response;

import java.io.Serializable;
import java.util.List;

public class LocateVehicle implements Serializable {

    public String vin;

    public String title;

    public String shortTitle;

    public String trimCode;

    public String trimDescription;

    public String trimTitle;

    public boolean openRecall;

    public boolean inTransit;

    public boolean inStock;

    public String dealerName;

    public String stockNo;

    public String bac;

    public List<String> dealerAddress;

    public String distance;

    public String msrp;

    public String tag;

    public String tagColor;

    public String imageURL;

    public String interiorImageURL;

    public String exterior;

    public String interior;

    public String axleRatio;

    public String transmission;

    public String engine;

    public int priceSort;

    public int inventorySort;

    public int distanceSort;

    public int inventorySortHighToLow;

    public int inventorySortLowToHigh;

}
