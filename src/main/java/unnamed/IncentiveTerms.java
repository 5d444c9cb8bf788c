package unnamed;

import com.gm.dsa.rest.sdk.response.LocateVehicle;

import java.io.Serializable;

/**
 * One located vehicle as the locate results, compare, VIN details, incentives and invoice screens
 * show it. Built from a LocateVehicle by VehicleLocatePresenter.toVehicleItems; the text fields
 * hold HTML.
 */
public class IncentiveTerms implements Serializable {
    /**
     * Every non-transient field must be Serializable too, or serializing an item with it set
     * throws NotSerializableException.
     */
    public LocateVehicle vehicle;
    public String title;
    public String imageUrl;
    public String vin;
    public String bac;
    public String tagText;
    public int tagColorRes;
    public String msrp;
    public String engineText;
    public String axleRatioText;
    public String stockNoText;
    public String openRecallText;
    public String exteriorText;
    public String dealerText;
    public String distanceText;
    public String postalCode;
    public boolean inTransit;
    public int priceSort;
    public int distanceSort;
    public int inventorySortHighToLow;
    public int inventorySortLowToHigh;
    public String term;
    public String mileage;
    public String reason;
}
